package app.dialog;

import U.C_2;
import U.L_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ExerciseHolder;
import app.ui.adapter.ExercisePreviewAdapter;

import com.talnotec.homeworkouts.R;

import java.util.WeakHashMap;

import v1.Z_2;

/**
 * Item touch callback for the exercise preview list; d undoes everything e sets on a holder's
 * view: alpha, translation, elevation and the elevation tag.
 */
public final class SwipeCallback extends v1.o_2 {
    public final ExercisePreviewAdapter adapter;

    public SwipeCallback(ExercisePreviewAdapter exercisePreviewAdapter) {
        this.a = -1;
        this.adapter = exercisePreviewAdapter;
    }

    public final void d(Z_2 recyclerHolder) {
        View itemView = recyclerHolder.a;
        // restore the elevation saved while the item was dragged
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float previousElevation = (Float) tag;
            WeakHashMap viewMap = L_2.a;
            C_2.l(itemView, previousElevation);
        }
        // Clearing the tag lets the next drag save a fresh original elevation.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        recyclerHolder.a.setAlpha(1.0f);
        // Only SelectableHolder instances have their background reset, here to color 0.
        if (recyclerHolder instanceof SelectableHolder) {
            ((ExerciseHolder) (SelectableHolder) recyclerHolder).a.setBackgroundColor(0);
        }
    }


    public final void e(RecyclerView recyclerView, Z_2 recyclerHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == 1) {
            // swiping: fade the item out as it moves away
            float alpha = 1.0f - Math.abs(dX) / recyclerHolder.a.getWidth();
            View view = recyclerHolder.a;
            view.setAlpha(alpha);
            view.setTranslationX(dX);
        } else {
            View view = recyclerHolder.a;
            // The null-tag check saves the original elevation only on the first active frame, so
            // later frames never record the raised value.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // lift the dragged item above all its siblings
                WeakHashMap viewMap = L_2.a;
                Float originalElevation = C_2.e(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0f;
                for (int index = 0; index < childCount; index++) {
                    View child = recyclerView.getChildAt(index);
                    if (child != view) {
                        WeakHashMap childViewMap = L_2.a;
                        float elevation = C_2.e(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                // One above the highest sibling, starting from 0: siblings at 2 and 4 give 5.
                C_2.l(view, maxElevation + 1.0f);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
