/*
 * Forwards a click on the minutes text to WeekGoalFragment.goHistory, which starts the history
 * screen.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class MinutesClick extends b_2 {
  public final WeekGoalFragment fragment;

  public MinutesClick(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.goHistory();
  }
}
