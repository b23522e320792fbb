/*
 * Click listener for the share button; unlike the other DoneActivity listeners, it passes the
 * clicked view on to DoneActivity.onClick.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;

import bindingutils.DebouncingOnClickListener;

public final class DoneActivity_ViewBinding$ShareClickListener extends DebouncingOnClickListener {
  public final DoneActivity activity;

  public DoneActivity_ViewBinding$ShareClickListener(DoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClick(p0);
  }
}
