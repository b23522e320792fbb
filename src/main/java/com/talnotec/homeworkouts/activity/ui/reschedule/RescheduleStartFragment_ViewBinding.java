/*
 * Binds a RescheduleStartFragment: the OK button is stored in mOkBtn and wired to goReschedule,
 * the radio group and two level texts are stored, and btn_cancel is wired to cancel. Both buttons
 * are also kept in this binding's own fields, while unbind leaves everything attached.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class RescheduleStartFragment_ViewBinding implements Unbinder {
  public View okView;

  public View cancelView;

  public RescheduleStartFragment_ViewBinding(final RescheduleStartFragment target, View source) {
    View view;
    // The OK view is found once and used for both the field cast and the listener, as its label
    // says.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkBtn' and method 'goReschedule'");
    target.mOkBtn = Utils.castView(view, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    okView = view;
    view.setOnClickListener(new RescheduleStartGoListener(target));
    target.rdReschedule = Utils.castView(Utils.findRequiredView(source, R.id.rd_reschedule, "field 'rdReschedule'"), R.id.rd_reschedule, "field 'rdReschedule'", RadioGroup.class);
    target.mCurrentLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_current_level, "field 'mCurrentLevel'"), R.id.txt_current_level, "field 'mCurrentLevel'", TextView.class);
    target.mNextLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_level, "field 'mNextLevel'"), R.id.txt_reschedule_level, "field 'mNextLevel'", TextView.class);
    // The cancel button is reached only through its listener; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new RescheduleStartCancelListener(target));
  }

  @Override
  public void unbind() {
  }
}
