package app.ui.adapter;

import U.L_2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SwipeCallback;

import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

import java.util.WeakHashMap;

import v1.Z_2;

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
            v1.q_2 touchHelper = previewActivity.itemTouchHelper;
            SwipeCallback swipeCallback = touchHelper.m;
            RecyclerView recyclerView = touchHelper.r;
            Z_2 viewHolder = this.handler;
            swipeCallback.getClass();
            boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
            WeakHashMap viewCompatMap = L_2.a;
            // A drag is allowed only if the movement flags, resolved for layout direction, have a
            // non-zero drag byte (mask 0xff0000).
            if ((v1.o_2.a(196611, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                // The holder's view must be a direct child of the helper's RecyclerView. Otherwise
                // only an error is logged.
                if (viewHolder.a.getParent() != touchHelper.r) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    VelocityTracker velocityTracker = touchHelper.t;
                    if (velocityTracker != null) {
                        // Any earlier tracker is recycled before a new one is obtained.
                        velocityTracker.recycle();
                    }
                    touchHelper.t = VelocityTracker.obtain();
                    touchHelper.i = 0.0f;
                    touchHelper.h = 0.0f;
                    touchHelper.p(viewHolder, 2);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }
        // Returns false so the touch still reaches the view's other handlers.
        return false;
    }
}
