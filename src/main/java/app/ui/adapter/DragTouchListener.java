package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

/**
 * Starts a drag of the bound row when its handle is pressed, applying the item touch helper's own
 * start-drag checks.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ExercisePreviewAdapter viewHolderOwner;
    public final ExerciseHolder handler;

    public DragTouchListener(ExercisePreviewAdapter viewHolderOwner, ExerciseHolder exerciseHolder) {
        this.viewHolderOwner = viewHolderOwner;
        this.handler = exerciseHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        PreviewActivity previewActivity = this.viewHolderOwner.activity;
        // Action 0 is ACTION_DOWN, so a drag can start only on the first touch.
        if (event.getAction() == 0) {
            ItemTouchHelper touchHelper = previewActivity.itemTouchHelper;
            // ItemTouchHelper.startDrag applies its own checks (drag enabled in the movement
            // flags, holder a child of its RecyclerView) and logs when they fail.
            touchHelper.startDrag(this.handler);
        }
        // Returns false so the touch still reaches the view's other handlers.
        return false;
    }
}
