/*
 * Forwards each checked-state change of the view it is attached to on to
 * DoneActivity.onCheckedChanged, passing the button and its new state unchanged.
 */
package com.talnotec.homeworkouts.activity;

import android.widget.CompoundButton;

public final class DoneActivity_ViewBinding$CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final DoneActivity activity;

  public DoneActivity_ViewBinding$CheckedChangeListener(DoneActivity activity) {
    this.activity = activity;
  }

  @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
    activity.onCheckedChanged(compoundButton, p1);
  }
}
