// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each entry as a bar from zero to its y value, optionally with the value above it. */
public class BarChart extends BarLineChartBase<BarData> {
    public boolean drawBarShadow;
    public boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is stored, but drawDataSet never draws shadows, unlike the library.
     */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    @Override
    protected float xPadding() {
        return data == null ? 0f : data.barWidth / 2f;
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set) {
        float half = data.barWidth / 2f;
        float density = getResources().getDisplayMetrics().density;
        boolean values = set.drawValues && data.getEntryCount() <= maxVisibleValueCount;
        for (Entry e : set.getEntries()) {
            paint.setColor(set.color);
            paint.setStyle(Paint.Style.FILL);
            float top = toPixelY(Math.max(e.y, 0f));
            canvas.drawRect(toPixelX(e.x - half), top, toPixelX(e.x + half), toPixelY(Math.min(e.y, 0f)), paint);
            if (values) {
                paint.setColor(set.valueTextColor);
                paint.setTextSize(data.valueTextSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                // Values are rounded to whole numbers here; the library formats them with its
                // value formatter, which can show decimals.
                canvas.drawText(String.valueOf(Math.round(e.y)), toPixelX(e.x), drawValueAboveBar ? top - 2f * density : top + 12f * density, paint);
            }
        }
    }
}
