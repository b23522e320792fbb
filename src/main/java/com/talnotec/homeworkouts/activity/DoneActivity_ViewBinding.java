/*
 * Finds each required view in the source view and assigns it to its DoneActivity field. It also
 * wires the switch and three clickable views to listener classes that call back into the activity.
 * Only these four listener-bearing views are kept in this object, so that unbind can detach their
 * listeners and drop the references. The activity's own fields are left set.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;

import bindingutils.Utils;

// Binds the views and listeners of DoneActivity
public class DoneActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can remove the checked-change listener; the same view object is also
   * assigned to target.mSWGoogleFit.
   */
  public View googleFitSwitchView;

  public View shareButtonView;

  public View feedbackTextView;

  public View doneButtonView;

  public DoneActivity_ViewBinding(DoneActivity target, View source) {
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = Utils.castView(Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
    target.txtTimeCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
    // A single lookup serves both the field and the listener, so the view is kept in a local
    // variable before it is cast.
    View view = Utils.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = Utils.castView(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    googleFitSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new DoneActivity_ViewBinding$CheckedChangeListener(target));
    target.mGroupFeel = Utils.castView(Utils.findRequiredView(source, R.id.rd_group_feel, "field 'mGroupFeel'"), R.id.rd_group_feel, "field 'mGroupFeel'", RadioGroup.class);
    // These three views are never stored on the activity; they are kept here only so that unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareButtonView = view;
    view.setOnClickListener(new DoneActivity_ViewBinding$ShareClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_feed_back, "method 'onFeedback'");
    feedbackTextView = view;
    view.setOnClickListener(new DoneActivity_ViewBinding$FeedbackClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'goAgain'");
    doneButtonView = view;
    view.setOnClickListener(new DoneActivity_ViewBinding$GoAgainClickListener(target));
  }

  /**
   * Clears each listener before nulling its field. Call this only once, because a second call
   * would dereference fields that are already null.
   */
  @Override
  public void unbind() {
    ((CompoundButton) googleFitSwitchView).setOnCheckedChangeListener(null);
    googleFitSwitchView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    feedbackTextView.setOnClickListener(null);
    feedbackTextView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
