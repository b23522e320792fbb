/*
 * Binds WeekGoalFragment's two RecyclerViews and four TextViews from the source view and attaches
 * three click forwarders. The minutes text and the week layout both route to goHistory, and the
 * set-goal text routes to setGoal. Each clickable view is kept in a field of this binding.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class WeekGoalFragment_ViewBinding implements Unbinder {
  public View minutesView;
  public View weekLayoutView;
  public View setGoalView;

  public WeekGoalFragment_ViewBinding(WeekGoalFragment target, View source) {
    target.rcWeekGoal = c_2.a(c_2.b(source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
    target.rcProgramGoal = c_2.a(c_2.b(source, R.id.rc_program_goal, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
    target.tvGoalProgress = c_2.a(c_2.b(source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
    // txt_minute is fetched once and used both as the mMinutes field and as a click target.
    View view = c_2.b(source, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
    target.mMinutes = c_2.a(view, R.id.txt_minute, "field 'mMinutes'", TextView.class);
    minutesView = view;
    view.setOnClickListener(new MinutesClick(target));
    target.mWorkouts = c_2.a(c_2.b(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = c_2.a(c_2.b(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    // ln_week has no field on the fragment; only its click is wired, and it triggers the same
    // history action as the minutes text.
    view = c_2.b(source, R.id.ln_week, "method 'goHistory'");
    weekLayoutView = view;
    view.setOnClickListener(new WeekLayoutClick(target));
    view = c_2.b(source, R.id.txt_set_goal, "method 'setGoal'");
    setGoalView = view;
    view.setOnClickListener(new SetGoalClick(target));
  }
}
