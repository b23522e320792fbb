/*
 * Wires a ReportActivity to its layout: the constructor looks up ten views under the given root by
 * resource id, casts each to its widget class and stores it straight into a field of the activity.
 * The two charts and eight text views must all exist under source with those ids, because each
 * lookup goes through the required-view helper. No reference to the activity is kept, so unbind
 * has nothing to clear.
 */
package com.talnotec.homeworkouts.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.homeworkouts.R;

import v2.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Each call passes the id twice, once to find the view and once to cast it, along with the
   * target field's name as a text label.
   */
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    target.mChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
    target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
    target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
    target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
    target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
    target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
    target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
    target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
  }

  /**
   * Leaves the activity's fields set; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
