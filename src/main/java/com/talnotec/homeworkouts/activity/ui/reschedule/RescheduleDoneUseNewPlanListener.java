/*
 * Click handler that, on any click of the view it is set on, calls useNewPlan on the
 * RescheduleDoneFragment passed in at construction.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class RescheduleDoneUseNewPlanListener extends DebouncingOnClickListener {
  public final RescheduleDoneFragment fragment;

  public RescheduleDoneUseNewPlanListener(RescheduleDoneFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.useNewPlan();
  }
}
