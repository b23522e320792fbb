// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Charts on x/y axes. Shows at most visibleXRangeMaximum x units at a time (the newest by default);
 * dragging moves that window, a tap selects the nearest entry.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    public final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn here, unlike the library, which draws it by default.
     */
    public final YAxis axisRight = new YAxis();
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    public boolean drawGridBackground;
    public int maxVisibleValueCount = 100;
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Left edge of the shown x window; NaN means "end at the last x". */
    public float viewX = Float.NaN;

    private float downX;
    private boolean moved;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Stored only: this stub handles no pinch or double-tap zoom, unlike the library, where
     * scaling is on by default.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /**
     * Stored only: no grid background is drawn, whereas the library paints one when this is set.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so that the window starts at xValue. */
    public void moveViewToX(float xValue) {
        this.viewX = xValue;
        invalidate();
    }

    /** Half a bar of room on each side (bars); lines use none. */
    protected float xPadding() {
        return 0f;
    }

    public float windowStart() {
        float min = getXChartMin() - xPadding();
        float max = getXChartMax() + xPadding();
        if (max - min <= visibleXRangeMaximum) {
            return min;
        }
        float start = Float.isNaN(viewX) ? max - visibleXRangeMaximum : viewX;
        return Math.max(min, Math.min(start, max - visibleXRangeMaximum));
    }

    public float windowEnd() {
        return Math.min(getXChartMax() + xPadding(), windowStart() + visibleXRangeMaximum);
    }

    protected float left() {
        return axisLeft.enabled ? 40f * getResources().getDisplayMetrics().density : 8f;
    }

    protected float bottom() {
        return getHeight() - 24f * getResources().getDisplayMetrics().density;
    }

    protected float yBottom() {
        return axisLeft.customAxisMin ? axisLeft.axisMinimum : Math.min(0f, data.yMin);
    }

    protected float yTop() {
        float top = data.yMax + (data.yMax - yBottom()) * axisLeft.spaceTop / 100f;
        return top <= yBottom() ? yBottom() + 1f : top;
    }

    public float toPixelX(float x) {
        float start = windowStart();
        float span = Math.max(windowEnd() - start, 1e-3f);
        return left() + (x - start) / span * (getWidth() - left() - 8f);
    }

    public float toPixelY(float y) {
        float top = 8f;
        return bottom() - (y - yBottom()) / (yTop() - yBottom()) * (bottom() - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);
        // axis lines and labels
        paint.setColor(xAxis.textColor);
        // Only this baseline and the labels are drawn; the library also draws grid lines by
        // default.
        canvas.drawLine(left(), bottom(), getWidth() - 8f, bottom(), paint);
        paint.setTextSize(xAxis.textSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float start = windowStart();
        float end = windowEnd();
        float step = Math.max(xAxis.granularity, (end - start) / Math.max(1, xAxis.labelCount));
        if (xAxis.granularityEnabled) {
            step = (float) Math.ceil(step / xAxis.granularity) * xAxis.granularity;
        }
        for (float x = (float) Math.ceil(start); x <= end && step > 0; x += step) {
            canvas.drawText(xAxis.label(x), toPixelX(x), getHeight() - 6f * density, paint);
        }
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.textColor);
            paint.setTextSize(axisLeft.textSize * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            int count = Math.max(2, axisLeft.labelCount);
            for (int i = 0; i < count; i++) {
                float y = yBottom() + (yTop() - yBottom()) * i / (count - 1);
                canvas.drawText(axisLeft.label(y), left() - 4f, toPixelY(y) + axisLeft.yOffset, paint);
            }
        }
        canvas.save();
        canvas.clipRect(left(), 0, getWidth(), getHeight());
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restore();
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Dragging moves the window directly with no fling momentum, unlike the library,
                // which decelerates after release.
                if (dragEnabled && Math.abs(dx) > 8f) {
                    float span = windowEnd() - windowStart();
                    float perPixel = span / Math.max(1f, getWidth() - left());
                    viewX = windowStart() - dx * perPixel;
                    downX = event.getX();
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap takes the entry nearest in x from any data set, however far, and draws no
                // highlight, unlike the library, which limits the distance and highlights it.
                if (!moved && selectionListener != null) {
                    Entry nearest = null;
                    for (DataSet<? extends Entry> set : data.getDataSets()) {
                        for (Entry e : set.getEntries()) {
                            if (nearest == null || Math.abs(toPixelX(e.x) - event.getX()) < Math.abs(toPixelX(nearest.x) - event.getX())) {
                                nearest = e;
                            }
                        }
                    }
                    if (nearest != null) {
                        if (marker != null) {
                            marker.refreshContent(nearest);
                        }
                        selectionListener.onValueSelected(nearest);
                    } else {
                        selectionListener.onNothingSelected();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
