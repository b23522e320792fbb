/*
 * Draws a row of max five-pointed stars, each filled whole or by half according to stars, and can
 * let touch set the value. The setters store state and invalidate. onDraw rebuilds one shared Path
 * for each star. onTouchEvent turns the touch position into a star count, rounds it up to a whole
 * or half star, and reports it through the listener only when it differs from the current value.
 */
package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of max stars of which stars are filled. When canChange, touching the row sets the stars
 * (whole stars when step, else halves) and tells the OnStarChangeListener.
 */
public class CustomRatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float place);
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float stars;
    private int max = 5;
    private boolean canChange;
    private boolean step = true;
    private OnStarChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        fill.setStyle(Paint.Style.FILL);
        outline.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        // Kept within 0 to max, so a value of 7 with max 5 becomes 5.
        this.stars = Math.max(0, Math.min(max, stars));
        invalidate();
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp per star across and 40 dp high, and resolveSize lets the parent's spec
        // override either.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * max, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange || max <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The position becomes a star count and is then rounded up. On a 500 px bar with max
            // 5, x = 230 gives 2.3, which becomes 3 with step, or ceil(4.6) / 2 = 2.5 without.
            float place = event.getX() / getWidth() * max;
            place = step ? (float) Math.ceil(place) : (float) (Math.ceil(place * 2) / 2);
            // At least one star is kept, so a touch can never clear the rating.
            place = Math.max(1, Math.min(max, place));
            if (place != stars) {
                setStars(place);
                if (listener != null) {
                    listener.onStarChange(place);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            // Consuming down, move and up keeps the rest of the gesture coming here, so dragging
            // updates the stars. Up also reports a click for accessibility.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (max <= 0) {
            return;
        }
        // Each star gets an equal cell. The radius is 0.42 of the smaller of cell width and
        // height, which leaves a margin inside the cell.
        float cell = (float) getWidth() / max;
        float radius = Math.min(cell, getHeight()) * 0.42f;
        for (int i = 0; i < max; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, radius);
            // With stars at 2.5, stars 0 and 1 fill fully, star 2 fills only its left half through
            // the clip, and stars 3 and 4 show just the outline.
            if (i + 1 <= stars) {
                canvas.drawPath(star, fill);
            } else if (i + 0.5f <= stars) {
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx, cy + radius);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
            canvas.drawPath(star, outline);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, alternate between the full radius
            // and 0.45 of it for the inner corners.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
