/*
 * Binds only a click: the btn_close view under source gets a RescheduleErrorCloseListener that
 * calls onClose on the fragment. No fragment field is set, and unbind does nothing.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class RescheduleErrorFragment_ViewBinding implements Unbinder {
  public View closeView;

  public RescheduleErrorFragment_ViewBinding(final RescheduleErrorFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new RescheduleErrorCloseListener(target));
  }

  @Override
  public void unbind() {
  }
}
