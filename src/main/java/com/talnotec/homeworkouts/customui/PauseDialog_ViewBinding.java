/*
 * Binds the pause dialog's video view and three text views from the inflated layout into its
 * annotated fields. It then attaches a ResumeClickListener to img_resume, so a tap on that view
 * reaches PauseDialog.onClick().
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.BindingUtils;

public class PauseDialog_ViewBinding implements Unbinder {
    /**
     * The resume button has no field on the dialog, so this is the only reference kept to the view
     * that holds the listener.
     */
    public View resumeButton;

    public PauseDialog_ViewBinding(PauseDialog pauseDialog, View layout) {
        pauseDialog.mVideoView = BindingUtils.castView(BindingUtils.requireView(layout, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
        pauseDialog.mExerciseName = BindingUtils.castView(BindingUtils.requireView(layout, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        pauseDialog.mExerciseCount = BindingUtils.castView(BindingUtils.requireView(layout, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        pauseDialog.mProgress = BindingUtils.castView(BindingUtils.requireView(layout, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
        this.resumeButton = BindingUtils.requireView(layout, R.id.img_resume, "method 'onClick'");
        this.resumeButton.setOnClickListener(new ResumeClickListener(pauseDialog));
    }
}
