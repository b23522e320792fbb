/*
 * Click handler for the reschedule result screen that calls cancel on the RescheduleDoneFragment
 * it was built with, whatever view fired it.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class RescheduleDoneCancelListener extends DebouncingOnClickListener {
  public final RescheduleDoneFragment fragment;

  public RescheduleDoneCancelListener(RescheduleDoneFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.cancel();
  }
}
