/*
 * Click handler that calls cancel on the RescheduleStartFragment it holds, so the start screen's
 * cancel button reaches that fragment's method.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class RescheduleStartCancelListener extends DebouncingOnClickListener {
  public final RescheduleStartFragment fragment;

  public RescheduleStartCancelListener(RescheduleStartFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.cancel();
  }
}
