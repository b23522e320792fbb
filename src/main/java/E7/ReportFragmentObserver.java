package E7;

import androidx.lifecycle.Observer;

import app.report.chart.ReportActivityObserver;

import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.UserObject;

import java.util.List;

/**
 * The report tab's observers. Mode 0: the unit settings, which redraw the BMI part. Mode 1: the
 * weight log, drawn in the line chart. Mode 2: calories per day, drawn in the bar chart.
 */
public final class ReportFragmentObserver implements Observer<Object> {

    public final ReportFragment fragment;

    public final int mode;

    public ReportFragmentObserver(ReportFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                fragment.updateBmiViews();
                break;
            case 1:
                ReportActivityObserver.fillWeightChart(fragment.binding.lineChart, (List<UserObject>) value, fragment.prefs.isKg());
                break;
            default:
                ReportActivityObserver.fillCalorieChart(fragment.binding.barChart, (List<HistoryItem>) value);
                break;
        }
    }
}
