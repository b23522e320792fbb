/*
 * Click handler that forwards a click on its view to the survey fragment's done method, ignoring
 * which view was clicked.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class ProgramSurveyDoneListener extends DebouncingOnClickListener {
  public final ProgramSurveyFragment fragment;

  public ProgramSurveyDoneListener(ProgramSurveyFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.done();
  }
}
