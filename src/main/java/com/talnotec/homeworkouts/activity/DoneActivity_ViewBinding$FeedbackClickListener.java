/*
 * Click listener attached to the feedback text view by DoneActivity_ViewBinding; each doClick call
 * runs DoneActivity.onFeedback and ignores the clicked view.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;

import bindingutils.DebouncingOnClickListener;

public final class DoneActivity_ViewBinding$FeedbackClickListener extends DebouncingOnClickListener {
  public final DoneActivity activity;

  public DoneActivity_ViewBinding$FeedbackClickListener(DoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onFeedback();
  }
}
