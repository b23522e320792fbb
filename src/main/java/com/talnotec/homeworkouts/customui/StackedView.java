/*
 * Draws a horizontal bar of adjacent rectangles, one per value given to setProgress. Each value is
 * taken as a fraction of the view's width and coloured from a fixed palette of three. setProgress
 * stores the array and invalidates, so the next onDraw repaints from it.
 */
package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar split into consecutive coloured parts, one per share (carbs, fat, protein), each as wide
 * as its share of the whole bar.
 */
public class StackedView extends View {
    private static final int[] COLORS = {Color.rgb(255, 193, 7), Color.rgb(244, 67, 54), Color.rgb(33, 150, 243)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Float[] shares = new Float[0];

    public StackedView(Context context) {
        this(context, null);
    }

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(Float[] shares) {
        this.shares = shares;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float left = 0;
        for (int i = 0; i < shares.length; i++) {
            // Example: width 300 with shares 0.5, 0.3 and 0.2 gives rectangles 0–150, 150–240 and
            // 240–300. Shares that sum below 1 leave the right end unpainted.
            float right = left + width * shares[i];
            // A fourth share would reuse the first colour.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(left, 0, right, getHeight(), paint);
            left = right;
        }
    }
}
