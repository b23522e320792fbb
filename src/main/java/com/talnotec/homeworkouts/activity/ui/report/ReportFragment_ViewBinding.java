/*
 * Binds the same ten report views as the activity binding, but into a ReportFragment, and keeps
 * the fragment so the views can be released later. The constructor stores the target first, then
 * fills each field from source by id with a cast to LineChart, BarChart or TextView. unbind reads
 * and clears the stored target, then nulls every bound field, so a second call finds no target and
 * throws IllegalStateException.
 */
package com.talnotec.homeworkouts.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.homeworkouts.R;

import v2.Utils;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null marks the bindings as cleared.
   */
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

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

  @Override
  public void unbind() {
    // Copies the field to a local so it can be cleared before the fragment's views are nulled.
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later unbind fail at the check above rather than touch the fragment
    // again.
    this.target = null;

    // Nulls each field the constructor set, in the same order.
    target.mChart = null;
    target.mCaloriesChart = null;
    target.mChartYUnit = null;
    target.mHighestWeight = null;
    target.mLowestWeight = null;
    target.mGoodWeight = null;
    target.mRecentWeight = null;
    target.mMinutes = null;
    target.mWorkouts = null;
    target.mCalories = null;
  }
}
