/*
 * Adds a bottom gap under each row, sized once in pixels from the display density.
 */
package v1;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an 8dp gap below every list row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context) {
        // A density of 2.625 gives 8 × 2.625 = 21 px; Math.round keeps the gap a whole number of
        // pixels.
        this.spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so this decoration adds no top or side inset.
        outRect.bottom = spacing;
    }
}
