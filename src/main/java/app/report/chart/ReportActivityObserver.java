/*
 * Feeds observed values into ReportActivity's views: onChanged casts each value by mode and either
 * redraws a chart or sets text fields. The static chart helpers wrap entries in one blue data set
 * and replace the chart's data; bmiStatus maps a BMI to its band. Views come from activity.binding
 * and units from activity.profile, so both must be ready before the first value arrives.
 */
package app.report.chart;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ReportActivity's observers. Mode 0: the weight log, drawn in the weight chart (kg, or lb for
 * imperial units) with the latest weight and its BMI. Mode 1: all workouts, summed into the
 * workout count, kcal and minutes. Mode 2: the last 120 days of workouts, one calorie bar per day.
 */
public final class ReportActivityObserver implements Observer<Object> {

    public final ReportActivity activity;

    public final int mode;

    public ReportActivityObserver(ReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        // mode is fixed at construction, so each observed stream needs its own instance with the
        // matching mode.
        switch (mode) {
            case 0: {
                List<UserObject> weights = (List<UserObject>) value;
                boolean metric = activity.profile.isMetric();
                fillWeightChart((LineChart) activity.binding.weightChart, weights, metric);
                // The chart is redrawn even for a null or empty log, but the text fields then keep
                // their old values.
                if (weights != null && !weights.isEmpty()) {
                    UserObject last = weights.get(weights.size() - 1);
                    ((TextView) activity.binding.weightText).setText(String.format(Locale.getDefault(), "%.1f", metric ? last.getWeight() : last.getLbs()));
                    // Height is read from prefs in centimetres, defaulting to 175; for example 70
                    // kg at 175 cm gives 70 / (1.75 * 1.75) ≈ 22.86, shown as "22.9" and rated
                    // Healthy weight.
                    float metres = activity.profile.prefs.getFloat("CURRENT_HEIGHT", 175f) / 100f;
                    // BMI always uses the kilogram weight, even when the text above shows pounds.
                    float bmi = last.getWeight() / (metres * metres);
                    ((TextView) activity.binding.bmiText).setText(String.format(Locale.getDefault(), "%.1f", bmi));
                    ((TextView) activity.binding.bmiStatusText).setText(bmiStatus(bmi));
                }
                break;
            }
            case 1: {
                List<HistoryItem> items = (List<HistoryItem>) value;
                int calories = 0;
                int seconds = 0;
                // Durations are summed as seconds and shown as whole minutes: two workouts of 150
                // and 100 seconds show 250 / 60 = 4, the remainder dropped.
                for (HistoryItem item : items) {
                    calories += item.getCalories();
                    seconds += item.getDuration();
                }
                ((TextView) activity.binding.workoutText).setText(String.valueOf(items.size()));
                ((TextView) activity.binding.kcalText).setText(String.valueOf(calories));
                ((TextView) activity.binding.timeText).setText(String.valueOf(seconds / 60));
                break;
            }
            default:
                fillCalorieChart((BarChart) activity.binding.burnedChart, (List<HistoryItem>) value);
                break;
        }
    }

    /** Weight log as a line, x = 1, 2, 3... in log order. */
    public static void fillWeightChart(LineChart chart, List<UserObject> weights, boolean metric) {
        ArrayList<Entry> entries = new ArrayList<>();
        if (weights != null) {
            for (int i = 0; i < weights.size(); i++) {
                UserObject w = weights.get(i);
                // x starts at 1, so the third weigh-in sits at x = 3 whatever its date.
                entries.add(new Entry(i + 1, metric ? w.getWeight() : w.getLbs()));
            }
        }
        LineDataSet set = new LineDataSet(entries, metric ? "kg" : "lb");
        set.setColor(ColorTemplate.getHoloBlue());
        ArrayList<LineDataSet> sets = new ArrayList<>();
        sets.add(set);
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    /** Calories per day (x = days since the epoch), scrolled to the newest day. */
    public static void fillCalorieChart(BarChart chart, List<HistoryItem> items) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        if (items != null) {
            for (HistoryItem item : items) {
                // Only consecutive items of the same date share a bar: dates 19000, 19000, 19001
                // with 100, 50 and 80 kcal give bars of 150 and 80, while a date that reappears
                // after another date starts a second bar.
                BarEntry last = entries.isEmpty() ? null : entries.get(entries.size() - 1);
                if (last != null && last.getX() == item.getDate()) {
                    last.y += item.getCalories();
                } else {
                    entries.add(new BarEntry(item.getDate(), item.getCalories()));
                }
            }
        }
        BarDataSet set = new BarDataSet(entries, "kcal");
        set.setColor(ColorTemplate.getHoloBlue());
        ArrayList<BarDataSet> sets = new ArrayList<>();
        sets.add(set);
        chart.setData(new BarData(sets));
        // Scrolling to the largest x shows the newest day when bars are in date order; it runs
        // after setData so the chart already knows the new range.
        chart.moveViewToX(chart.getXChartMax());
    }

    /**
     * Bands are half-open: a BMI of exactly 18.5 is Healthy weight, 25 is Overweight and 30 is
     * Obese.
     */
    public static String bmiStatus(float bmi) {
        if (bmi < 18.5f) {
            return "Underweight";
        } else if (bmi < 25f) {
            return "Healthy weight";
        } else if (bmi < 30f) {
            return "Overweight";
        }
        return "Obese";
    }
}
