package app.report.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.talnotec.homeworkouts.R;

/**
 * Marker over the calories chart: the tapped bar's date (same labels as the axis) and its kcal.
 */
public final class BurnedMarkerView extends MarkerView {

    public final DateAxisFormatter formatter;

    public final TextView content;

    public BurnedMarkerView(Context context, DateAxisFormatter formatter) {
        super(context, R.layout.marker_burned);
        this.formatter = formatter;
        this.content = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry entry) {
        content.setText(formatter.getFormattedValue(entry.getX()) + ": " + Math.round(entry.getY()) + " kcal");
    }
}
