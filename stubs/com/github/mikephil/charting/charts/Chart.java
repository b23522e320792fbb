// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A view that holds its data and settings; subclasses draw it. */
public abstract class Chart<T extends ChartData<?>> extends View {
    public T data;
    /**
     * Description and legend are settings only here; onDraw never draws them, unlike the library.
     */
    public final Description description = new Description();
    public final XAxis xAxis = new XAxis();
    public final Legend legend = new Legend();
    public IMarker marker;
    public OnChartValueSelectedListener selectionListener;
    public boolean touchEnabled = true;
    public String noDataText = "No chart data available.";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Empty, so the value has no effect; the library uses it for drag momentum.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Empty: the library highlights values while dragging when this is on.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public float getXChartMax() {
        return data == null ? 0f : (xAxis.customAxisMax ? xAxis.axisMaximum : data.xMax);
    }

    public float getXChartMin() {
        return data == null ? 0f : (xAxis.customAxisMin ? xAxis.axisMinimum : data.xMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF888888);
            paint.setTextSize(14f * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
