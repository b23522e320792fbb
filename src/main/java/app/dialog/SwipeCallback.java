/*
 * Handles drag-to-reorder for the exercise preview list. While a row is held, onChildDraw raises
 * its elevation above every other visible row and saves the old value in the
 * item_touch_helper_previous_elevation tag. That tag is the state shared with clearView, which
 * puts the saved elevation back and deletes the tag so the next drag starts fresh.
 */
package app.dialog;

import U.L_2;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ExerciseHolder;
import app.ui.adapter.ExercisePreviewAdapter;

import com.talnotec.homeworkouts.R;

import java.util.Collections;
import java.util.WeakHashMap;

import v1.Z_2;

/**
 * Item touch callback for the exercise preview list; clearView undoes everything onChildDraw sets
 * on a holder's view: alpha, translation, elevation and the elevation tag. Rows are dragged up and
 * down (no swipe); a move reorders the day's exercises.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final ExercisePreviewAdapter adapter;

    public SwipeCallback(ExercisePreviewAdapter exercisePreviewAdapter) {
        this.adapter = exercisePreviewAdapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; the swipe flags are 0, so onSwiped has nothing to
        // handle.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // swap exchanges just the two positions; with fromPosition 3 and toPosition 2, those
        // entries trade places and notifyItemMoved(3, 2) animates the same change, keeping the
        // list and the adapter in step.
        Collections.swap(adapter.exerciseSet.getRoutine().exercises, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper that the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Z_2 recyclerHolder = (Z_2) viewHolder;
        View itemView = recyclerHolder.a;
        // restore the elevation saved while the item was dragged
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // Only a Float saved by onChildDraw is restored; with no tag, the view keeps its current
        // elevation.
        if (tag instanceof Float) {
            float previousElevation = (Float) tag;
            WeakHashMap viewMap = L_2.a;
            ViewCompat.setElevation(itemView, previousElevation);
        }
        // Clearing the tag lets the next drag's onChildDraw record a fresh original elevation.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        recyclerHolder.a.setAlpha(1.0f);
        // Only DraggableViewHolder instances have their background reset, here to color 0.
        if (recyclerHolder instanceof DraggableViewHolder) {
            ((ExerciseHolder) (DraggableViewHolder) recyclerHolder).a.setBackgroundColor(0);
        }
    }


    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Z_2 recyclerHolder = (Z_2) viewHolder;
        if (actionState == 1) {
            // swiping: fade the item out as it moves away
            float alpha = 1.0f - Math.abs(dX) / recyclerHolder.a.getWidth();
            View view = recyclerHolder.a;
            view.setAlpha(alpha);
            view.setTranslationX(dX);
        } else {
            View view = recyclerHolder.a;
            // The tag check limits saving to the first active frame, so later frames do not
            // overwrite the original value with the raised one.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // lift the dragged item above all its siblings
                WeakHashMap viewMap = L_2.a;
                Float originalElevation = ViewCompat.getElevation(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0f;
                for (int index = 0; index < childCount; index++) {
                    View child = recyclerView.getChildAt(index);
                    // The dragged view is skipped so its own elevation cannot affect the target;
                    // siblings at 0, 2 and 4 put the dragged row at 5, and its original value goes
                    // into the tag.
                    if (child != view) {
                        WeakHashMap childViewMap = L_2.a;
                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1.0f);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            // Translation follows dX and dY on every frame, including frames where
            // isCurrentlyActive is false.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
