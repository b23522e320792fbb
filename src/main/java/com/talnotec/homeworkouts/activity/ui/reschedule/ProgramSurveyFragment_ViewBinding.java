/*
 * Binds a ProgramSurveyFragment's feel radio group and done button from source, and attaches a
 * ProgramSurveyDoneListener to the button so clicks call done on the fragment.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class ProgramSurveyFragment_ViewBinding implements Unbinder {
  public View doneView;

  public ProgramSurveyFragment_ViewBinding(final ProgramSurveyFragment target, View source) {
    target.rgFeel = Utils.castView(Utils.findRequiredView(source, R.id.rd_group_feel, "field 'rgFeel'"), R.id.rd_group_feel, "field 'rgFeel'", RadioGroup.class);
    View view;
    // One lookup serves both the mDone field and the click listener, hence the combined label.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDone' and method 'done'");
    target.mDone = Utils.castView(view, R.id.btn_done, "field 'mDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new ProgramSurveyDoneListener(target));
  }

  @Override
  public void unbind() {
  }
}
