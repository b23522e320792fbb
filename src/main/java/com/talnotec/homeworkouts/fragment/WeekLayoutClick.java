/*
 * Routes a click on the week layout to WeekGoalFragment.goHistory, the same target as the
 * minutes-text click.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class WeekLayoutClick extends b_2 {
  public final WeekGoalFragment fragment;

  public WeekLayoutClick(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.goHistory();
  }
}
