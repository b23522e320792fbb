/*
 * Full-screen pause dialog fragment that shows the current exercise's video, its name, its target
 * count and a progress text. onCreateDialog reads the exercise, the progress text and the day
 * action from C, and onCreateView inflates and binds the layout. y0 then resolves the video and
 * fills in the texts, so those values must be present before y0 runs. onConfigurationChanged
 * rebuilds the same content in place and reuses the videoUri that y0 stored. Both resuming and
 * dismissing clear the paused flag on the shared view model.
 */
package com.talnotec.homeworkouts.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;

import media.VideoPreparedListener;
import media.VideoUtils;

import model.Exercise;
import model.WorkoutDay;

import prefs.AppPreferences;

import viewmodel.SharedViewModel;

public class PauseDialog extends DialogFragment {
    public static final int DEFAULT_STYLE;
    public Exercise exercise;
    public String progressText;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_workout_count)
    public TextView mProgress;
    @BindView(R.id.videoView)
    public VideoView mVideoView;
    public AppPreferences settings;
    public WorkoutDay.DayAction action;
    public SharedViewModel viewModel;
    public String videoUri;

    /**
     * This is reached through ResumeClickListener from the img_resume view. onDismiss clears the
     * same paused flag, so both the resume path and the dismiss path leave it false.
     */
    @OnClick
    public void onClick() {
        P0(false, false);
        viewModel.setPaused(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(1);
        // If C is null, these three fields stay null, and y0 would then throw when it reads
        // exercise.video.
        if (C != null) {
            exercise = (Exercise) C.getParcelable("EXERCISE");
            progressText = C.getString("progress");
            action = (WorkoutDay.DayAction) C.getParcelable("action_object");
        }
        return dialog;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        b0_2 = true;
        // Re-inflate the layout for the new configuration and restore its content
        ViewGroup root = (ViewGroup) d0_3;
        root.removeAllViewsInLayout();
        ButterKnife.a(LayoutInflater.from(this.H()).inflate(R.layout.fragment_pause, root), this);
        mExerciseName.setText(exercise.name);
        // A type string with an 's' anywhere in it shows the count as minutes and seconds. For
        // example, 95 gives 1 and 35, so the text is "01:35". Any other type shows the count after
        // an x, such as "x95".
        String exerciseCount = exercise.type.contains("s") ? String.format("%02d:%02d", (action.count / 60), (action.count % 60)) : "x" + action.count;
        mExerciseCount.setText(exerciseCount);
        mProgress.setText(progressText);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        if (Build.VERSION.SDK_INT >= 26) VideoUtils.prepareVideoView(mVideoView);
        mVideoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            // PlaybackParams exists only from API 23, so older devices play at the default speed,
            // while newer ones use the speed stored in the preferences.
            if (Build.VERSION.SDK_INT >= 23) player.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
        });
        mVideoView.start();
    }

    @Override
    public final void m0() {
        super.m0();
        if (mVideoView != null) mVideoView.stopPlayback();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }

    @Override
    public final void v0() {
        super.v0();
        if (H0 != null) {
            H0.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        S0(R.style.full_screen_dialog);
        // The preferences supply the playback speed after a configuration change, and this view
        // model is the one that onClick and onDismiss update, so both must exist before those run.
        settings = AppPreferences.getInstance(J());
        viewModel = new ViewModelProvider(H()).get(SharedViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup mainLayout = new FrameLayout(H());
        mainLayout.removeAllViewsInLayout();
        ButterKnife.a(inflater.inflate(R.layout.fragment_pause, mainLayout), this);
        return mainLayout;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        String exerciseCount;
        // This looks up a raw resource named after exercise.video. getIdentifier returns 0 when no
        // such resource exists, and in that case the URI ends in /0.
        int exerciseMedia = J().getResources().getIdentifier("" + exercise.video, "raw", J().getPackageName());
        videoUri = "android.resource://" + J().getPackageName() + "/" + exerciseMedia;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoPreparedListener());
        if (Build.VERSION.SDK_INT >= 26) VideoUtils.prepareVideoView(mVideoView);
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        if (exercise.type.contains("s")) {
            exerciseCount = String.format("%02d:%02d", (action.count / 60), (action.count % 60));
        } else {
            exerciseCount = "x" + action.count;
        }
        mExerciseCount.setText(exerciseCount);
        mProgress.setText(progressText);
    }

    static {
        DEFAULT_STYLE = 0;
    }
}
