// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker built from a layout; subclasses fill it in refreshContent. */
public class MarkerView extends RelativeLayout implements IMarker {
    public Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(Chart chart) {
        this.chartView = chart;
    }

    public Chart getChartView() {
        return chartView;
    }

    @Override
    public void refreshContent(Entry entry) {
    }

    /** Where the marker sits relative to the touched point; subclasses move it. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
