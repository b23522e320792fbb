// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

/** Draws each data set as a plain line through its points. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set) {
        Path path = new Path();
        boolean first = true;
        paint.setColor(set.color);
        for (Entry e : set.getEntries()) {
            float px = toPixelX(e.x);
            float py = toPixelY(e.y);
            if (first) {
                path.moveTo(px, py);
                first = false;
            } else {
                path.lineTo(px, py);
            }
            // Circles are drawn even when the set's drawCircles is false, unlike MPAndroidChart.
            canvas.drawCircle(px, py, 3f * getResources().getDisplayMetrics().density, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Width is fixed at 2 dp and the set's lineWidth is ignored, unlike MPAndroidChart.
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
