/*
 * Wires the finished-workout screen: the constructor fills DoneActivity's view fields from the
 * inflated layout and attaches listener objects that pass clicks and the switch toggle back into
 * the activity. Each lookup passes a resource id together with a string naming the field or method
 * it serves. Views that receive listeners are also kept in this object's own fields, because
 * unbind needs them to detach those listeners. unbind must run after the constructor and at most
 * once, since it dereferences and then nulls each of those fields.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.homeworkouts.R;

import v2.c_2;

public class DoneActivity_ViewBinding implements Unbinder {
    /**
     * These nine View fields exist only so unbind can remove the listeners; nothing else in this
     * class reads them.
     */
    public View goAgainView;
    public View feedbackView;
    public View shareView;
    public View feelTooHardView;
    public View feelALittleHardView;
    public View feelFineView;
    public View feelALittleEasyView;
    public View feelTooEasyView;
    public View googleFitSwitchView;

    public DoneActivity_ViewBinding(final DoneActivity target, View source) {
        target.txtCompleted = c_2.a(c_2.b(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = c_2.a(c_2.b(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = c_2.a(c_2.b(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
        // The switch is looked up once into a local so the same view serves the activity field,
        // the stored reference and the listener.
        View view = c_2.b(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = c_2.a(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        // The cast holds because Switch extends CompoundButton; toggles go through
        // GoogleFitCheckListener to DoneActivity.onCheckedChanged.
        googleFitSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new GoogleFitCheckListener(target));
        target.mGroupFeel = c_2.a(c_2.b(source, R.id.rd_group_feel, "field 'mGroupFeel'"), R.id.rd_group_feel, "field 'mGroupFeel'", RadioGroup.class);
        target.layoutAdNative = c_2.a(c_2.b(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = c_2.a(c_2.b(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // The five feel views are click targets only and are not assigned to activity fields; each
        // gets its own listener class, and all five call userFeel with the clicked view.
        view = c_2.b(source, R.id.rd_feel_too_easy, "method 'userFeel'");
        feelTooEasyView = view;
        view.setOnClickListener(new FeelTooEasyClickListener(target));
        view = c_2.b(source, R.id.rd_feel_a_little_easy, "method 'userFeel'");
        feelALittleEasyView = view;
        view.setOnClickListener(new FeelALittleEasyClickListener(target));
        view = c_2.b(source, R.id.rd_feel_fine, "method 'userFeel'");
        feelFineView = view;
        view.setOnClickListener(new FeelFineClickListener(target));
        view = c_2.b(source, R.id.rd_feel_a_little_hard, "method 'userFeel'");
        feelALittleHardView = view;
        view.setOnClickListener(new FeelALittleHardClickListener(target));
        view = c_2.b(source, R.id.rd_feel_too_hard, "method 'userFeel'");
        feelTooHardView = view;
        view.setOnClickListener(new FeelTooHardClickListener(target));
        // The share, feedback and done views map to three different activity methods: onClick,
        // onFeedback and goAgain.
        view = c_2.b(source, R.id.btn_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new ShareClickListener(target));
        view = c_2.b(source, R.id.txt_feed_back, "method 'onFeedback'");
        feedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(target));
        view = c_2.b(source, R.id.btn_done, "method 'goAgain'");
        goAgainView = view;
        view.setOnClickListener(new GoAgainClickListener(target));
    }

    /**
     * Detaches listeners in the same order they were attached, then drops each stored view, so the
     * views no longer reference listener objects that hold the activity.
     */
    @Override
    public void unbind() {
        ((CompoundButton) googleFitSwitchView).setOnCheckedChangeListener(null);
        googleFitSwitchView = null;
        feelTooEasyView.setOnClickListener(null);
        feelTooEasyView = null;
        feelALittleEasyView.setOnClickListener(null);
        feelALittleEasyView = null;
        feelFineView.setOnClickListener(null);
        feelFineView = null;
        feelALittleHardView.setOnClickListener(null);
        feelALittleHardView = null;
        feelTooHardView.setOnClickListener(null);
        feelTooHardView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        goAgainView.setOnClickListener(null);
        goAgainView = null;
    }
}
