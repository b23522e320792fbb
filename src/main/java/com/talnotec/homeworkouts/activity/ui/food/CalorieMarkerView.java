/*
 * Chart marker for daily calories: refreshContent turns the entry's x day count into a date and
 * its y into a whole number, writes both into one text view, then measures and lays itself out so
 * getOffset can use the fresh size.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.homeworkouts.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CalorieMarkerView extends MarkerView {

    public final DecimalFormat numberFormat;
    public final TextView totalText;
    public final SimpleDateFormat dateFormat;

    public CalorieMarkerView(FoodActivity activity) {
        super(activity, R.layout.marker_calorie);
        this.dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        // UTC keeps a whole day count on midnight, so the shown day does not move with the device
        // time zone.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.totalText = (TextView) findViewById(R.id.tv_marker);
        // No decimals are kept and the default half-even rounding applies, so 1234.6 prints 1235
        // and 12.5 prints 12.
        this.numberFormat = new DecimalFormat("####");
    }
    @Override
    public final void refreshContent(Entry entry) {
        // The x value counts days, for example 1 becomes 86,400,000 ms.
        long timestamp = TimeUnit.DAYS.toMillis((long) entry.getX());
        Date date = new Date(timestamp);

        String dateFormated = this.dateFormat.format(date);
        String totalFormated = this.numberFormat.format(entry.getY());
        String status = dateFormated + " eaten " + totalFormated + " calories";
        this.totalText.setText(status);

        // Mode 0 is UNSPECIFIED, so the marker sizes itself to the new text before layout.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.measure(measureSpec, measureSpec);
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // A width of 120 gives an x offset of -60, centring the marker on the point with its
        // bottom edge on it.
        return new MPPointF(-(float) (this.getWidth() / 2), -(float) this.getHeight());
    }
}
