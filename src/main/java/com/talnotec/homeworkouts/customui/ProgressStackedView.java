/*
 * Draws one nutrient's bar from a NutritionItem: a grey track, a green fill for progress, and thin
 * marks at min and rec. All of these are scaled to the largest of max, rec and progress, so
 * nothing runs past the edge.
 */
package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.homeworkouts.model.NutritionItem;

/**
 * A horizontal bar for one nutrient: the taken amount is filled from the left, with marks at the
 * minimum and the recommended value. The bar spans up to the largest of max, rec and progress.
 */
public class ProgressStackedView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NutritionItem item;

    public ProgressStackedView(Context context) {
        this(context, null);
    }

    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.rgb(76, 175, 80));
        markPaint.setColor(Color.DKGRAY);
    }

    public void setNutritionData(NutritionItem item) {
        this.item = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        // With no item, or with a scale of zero or less, only the empty track is drawn.
        if (item == null) {
            return;
        }
        // With max 50, rec 60 and progress 75 the scale is 75, so the fill spans the whole width
        // and the rec mark sits at 0.8 of it.
        float scale = Math.max(Math.max(item.max, item.rec), item.progress);
        if (scale <= 0) {
            return;
        }
        // A negative progress draws as an empty bar.
        canvas.drawRect(0, 0, width * Math.max(item.progress, 0) / scale, height, fillPaint);
        if (item.min > 0) {
            float x = width * item.min / scale;
            // Each mark is 2 px wide and centred on its value.
            canvas.drawRect(x - 1, 0, x + 1, height, markPaint);
        }
        if (item.rec > 0) {
            float x = width * item.rec / scale;
            canvas.drawRect(x - 1, 0, x + 1, height, markPaint);
        }
    }
}
