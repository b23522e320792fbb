/*
 * Routes a click on the set-goal text to WeekGoalFragment.setGoal, which starts SetGoalActivity
 * with request code 999.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class SetGoalClick extends b_2 {
  public final WeekGoalFragment fragment;

  public SetGoalClick(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.setGoal();
  }
}
