package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class ExerciseNameClick extends b_2 {
  public final RestFragment fragment;

  public ExerciseNameClick(RestFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Passes the clicked view through so the fragment can tell this click apart from skip and
   * add-time.
   */
  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
