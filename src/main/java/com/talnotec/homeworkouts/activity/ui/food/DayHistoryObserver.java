/*
 * Observer shared by three screens, with mode choosing the branch. Mode 0 draws a bar chart of
 * daily calories on FoodActivity, mode 1 fills HistoryActivity's list, and any other mode does the
 * same for HistoryFragment. The owner must be of the type its mode casts to, or the first update
 * throws ClassCastException. time is a day count: the chart uses it directly as an x value, and
 * the history branches convert it to epoch milliseconds for a section title.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.adapter.HistoryAdapter;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.activity.ui.history.HistoryFragment;
import com.talnotec.homeworkouts.model.DayMeal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DayHistoryObserver implements Observer {

    public final Object owner;
    public final int mode;
    /**
     * A number of days rather than milliseconds; the history branches turn it into milliseconds
     * before formatting it as a date.
     */
    public final long time;

    public DayHistoryObserver(Object owner, long time, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.time = time;
    }


    @Override
    public final void onChanged(Object o) {
        switch (this.mode) {
            case 0:

                FoodActivity activity = (FoodActivity) this.owner;

                List<DayMeal> dayMeals = (List<DayMeal>) o;
                ArrayList entries = new ArrayList<>();

                // A null list and an empty list both fall to the else branch, which adds one
                // zero-height bar at time so the data set is never empty.
                if (dayMeals != null && dayMeals.size() > 0) {
                    // Prepare the entries for the chart
                    for (DayMeal dayMeal : dayMeals) {
                        // Each bar is placed at the meal's date value on the x axis, with that
                        // day's energy as its height.
                        entries.add(new BarEntry(dayMeal.getDate(), dayMeal.getDay_energy()));
                    }
                } else {
                    // No data for the selected date
                    entries.add(new BarEntry(time, 0f));
                }

                BarDataSet dataSet = new BarDataSet(entries, "Day Calories");

                dataSet.setColor(activity.getResources().getColor(R.color.red_700));
                dataSet.setHighLightColor(activity.getResources().getColor(R.color.grey_dark));

                ArrayList dataSets = new ArrayList<>();
                dataSets.add(dataSet);

                // Create BarData object and add dataset
                BarData barData = new BarData(dataSets);

                barData.setValueTextSize(10f);
                barData.setBarWidth(0.9f);

                XAxis xAxis = activity.binding.chart.getXAxis();

                // The axis ends one unit past time so the bar at time fits inside it; for time
                // 19700 the maximum becomes 19701.
                float visibleItemCount = time + 1;

                // Set a custom maximum on the X axis
                xAxis.setAxisMaximum(visibleItemCount);

                // Set the updated data into the chart
                activity.binding.chart.setData(barData);
                // These run after setData because they use the data's x extent: at most 10 x units
                // are shown, and the view scrolls to the right end, where the latest days are.
                activity.binding.chart.setVisibleXRangeMaximum(10f);
                activity.binding.chart.moveViewToX(activity.binding.chart.getXChartMax());
                break;
            case 1:
                HistoryActivity activity1 = (HistoryActivity) this.owner;

                List histories = (List) o;

                ((ProgressBar) activity1.binding.progressBar).setVisibility(View.GONE);

                // The progress bar above is hidden in both outcomes. Only null counts as no data:
                // an empty non-null list still adds a section with no rows.
                if (histories != null) {

                    // Hide empty text and load data to recycle view
                    ((TextView) activity1.binding.emptyText).setVisibility(View.GONE);

                    // The adapter is cleared first so each update replaces the previous section
                    // instead of adding another one.
                    activity1.adapter.clear();

                    // Converts the day count to epoch milliseconds; for example, day 2 gives
                    // 172800000.
                    long timeInSeconds = TimeUnit.DAYS.toMillis(time);

                    activity1.adapter.addSection(new HistoryAdapter(
                            activity1.dateFormat.format(timeInSeconds), histories, activity1));

                    activity1.adapter.e();
                } else {
                    // With no list, the adapter is emptied and refreshed before the empty text is
                    // shown.
                    activity1.adapter.clear();
                    activity1.adapter.e();

                    ((TextView) activity1.binding.emptyText).setVisibility(View.VISIBLE);
                    Log.d("HAHA", "Get history on date = null");
                }

                break;
            default:
                // Same steps as mode 1, but the owner is a HistoryFragment.
                HistoryFragment fragment = (HistoryFragment) this.owner;

                List histories1 = (List) o;

                ((ProgressBar) fragment.binding.progressBar).setVisibility(View.GONE);

                if (histories1 != null) {

                    // Hide empty text and load data to recycle view
                    ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);

                    fragment.adapter.clear();

                    long timeInSeconds = TimeUnit.DAYS.toMillis(time);

                    fragment.adapter.addSection(new HistoryAdapter(
                            fragment.dateFormat.format(timeInSeconds), histories1, fragment));

                    fragment.adapter.e();
                } else {
                    fragment.adapter.clear();
                    fragment.adapter.e();

                    ((TextView) fragment.binding.emptyText).setVisibility(View.VISIBLE);
                    Log.d("HAHA", "Get history on date = null");
                }
                break;
        }
    }
}
