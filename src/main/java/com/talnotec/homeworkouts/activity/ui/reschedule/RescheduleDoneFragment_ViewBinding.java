/*
 * Binds a RescheduleDoneFragment's preview list and its title and description texts, then wires
 * two buttons: btn_cancel to cancel and btn_use_plan to useNewPlan, each through its own listener
 * holding the fragment. The button views are kept in public fields, and unbind leaves both their
 * listeners and the fragment's fields in place.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class RescheduleDoneFragment_ViewBinding implements Unbinder {
  public View cancelView;

  public View useNewPlanView;

  public RescheduleDoneFragment_ViewBinding(final RescheduleDoneFragment target, View source) {
    target.mPreviewReschedule = Utils.castView(Utils.findRequiredView(source, R.id.rc_preview, "field 'mPreviewReschedule'"), R.id.rc_preview, "field 'mPreviewReschedule'", RecyclerView.class);
    target.mRescheduleDoneTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_done_title, "field 'mRescheduleDoneTitle'"), R.id.txt_reschedule_done_title, "field 'mRescheduleDoneTitle'", TextView.class);
    target.mRescheduleDoneDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_done_description, "field 'mRescheduleDoneDescription'"), R.id.txt_reschedule_done_description, "field 'mRescheduleDoneDescription'", TextView.class);
    View view;
    // The buttons are only clicked, not stored on the fragment, so each one is kept just in this
    // binding's fields.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new RescheduleDoneCancelListener(target));
    // Reuses the same local; the cancel view is already saved in cancelView.
    view = Utils.findRequiredView(source, R.id.btn_use_plan, "method 'useNewPlan'");
    useNewPlanView = view;
    view.setOnClickListener(new RescheduleDoneUseNewPlanListener(target));
  }

  @Override
  public void unbind() {
  }
}
