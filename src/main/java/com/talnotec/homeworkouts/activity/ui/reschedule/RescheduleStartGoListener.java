/*
 * Click handler that calls goReschedule on its RescheduleStartFragment; the binding sets it on the
 * OK button, btn_ok.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class RescheduleStartGoListener extends DebouncingOnClickListener {
  public final RescheduleStartFragment fragment;

  public RescheduleStartGoListener(RescheduleStartFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.goReschedule();
  }
}
