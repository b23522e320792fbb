/*
 * Click listener attached to the done button by DoneActivity_ViewBinding; each doClick call runs
 * DoneActivity.goAgain and ignores the clicked view.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;

import bindingutils.DebouncingOnClickListener;

public final class DoneActivity_ViewBinding$GoAgainClickListener extends DebouncingOnClickListener {
  public final DoneActivity activity;

  public DoneActivity_ViewBinding$GoAgainClickListener(DoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.goAgain();
  }
}
