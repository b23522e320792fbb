/*
 * Click handler that calls onClose on its RescheduleErrorFragment whenever doClick runs, without
 * looking at the clicked view.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class RescheduleErrorCloseListener extends DebouncingOnClickListener {
  public final RescheduleErrorFragment fragment;

  public RescheduleErrorCloseListener(RescheduleErrorFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onClose();
  }
}
