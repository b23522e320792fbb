/*
 * Bottom sheet dialog fragment for choosing the playback speed of an exercise preview video. The
 * NumberPicker value is an index into the parallel speedLabels and speedValues arrays. In onClick,
 * OK writes the matching float to preferences under EXERCISE_SPEED, and both OK and cancel then
 * call O0(). f0 reads the Exercise argument, the shared view model and the preferences.
 * onConfigurationChanged resizes the sheet, re-inflates the layout, restarts the video and sets
 * the picker from the stored speed. Dismissing sets the view model's dialog-shown flag back to
 * false.
 */
package com.talnotec.homeworkouts.customui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.VideoView;

import af.SpeedChangeListener;
import af.SpeedDialogShowListener;
import af.VideoPreparedListener;
import af.VideoUtils;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.homeworkouts.R;

import df.Exercise;

import hf.AppPreferences;

import ve.SharedViewModel;

public class DialogSelectSpeed extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.ViewIds.npk_speed)
    public NumberPicker mSpeedNpk;
    @BindView(R.ViewIds.videoView)
    public VideoView mVideoView;

    public SharedViewModel viewModel;
    public AppPreferences prefs;
    public BottomSheetDialog bottomSheet;
    public Exercise exercise;

    public String videoUrl;

    /**
     * Parallel to speedValues: index i labels speed i, so index 4 is "1.0x" for 1.0f. Both arrays
     * hold 11 entries, and the picker's 0..10 range relies on that.
     */
    public String[] speedLabels = {"0.6x","0.7x","0.8x","0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public float[] speedValues = {0.6f,0.7f,0.8f,0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    public float currentSpeed = 1.0f;

    // Loops the prepared preview video at the current playback speed
    public static void startLoopAtSpeed(DialogSelectSpeed speed, MediaPlayer player) {
        player.setLooping(true);
        // PlaybackParams exists only from API 23. Below that the video still loops, but at normal
        // speed whatever currentSpeed holds.
        if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed.currentSpeed));
        }
    }

    public static void loopAtCurrentSpeed(DialogSelectSpeed speed, MediaPlayer player) {
        player.setLooping(true);
        if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed.currentSpeed));
        }
    }

    public static void loopAtSelectedSpeed(DialogSelectSpeed speed, MediaPlayer player) {
        player.setLooping(true);
        if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed.currentSpeed));
        }
    }

    @Override
    public final Dialog Q0(Bundle savedInstanceState) {
        Dialog dialog = super.Q0(savedInstanceState);
        dialog.setOnShowListener(new SpeedDialogShowListener(this));
        return dialog;
    }

    /**
     * Sizes the sheet to 90% of the screen height and makes a new BottomSheetStateListener the
     * only entry of behavior.U. bottomSheet must contain the design_bottom_sheet frame, and J()
     * must return an Activity for the cast below to succeed.
     */
    public final void setupBottomSheet(BottomSheetDialog bottomSheet) {

        FrameLayout bottomSheetFrame = (FrameLayout) bottomSheet.findViewById(R.ViewIds.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior;
        behavior = BottomSheetBehavior.w(bottomSheetFrame);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetStateListener(behavior);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        behavior.U.clear();
        behavior.U.add(callback);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) J()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        // Example: a display 2000 px tall gives (int)(2000 * 0.9f) = 1800 px.
        int bottomSheetHeight = (int) (screenHeight * 0.9f);

        ViewGroup.LayoutParams params = bottomSheetFrame.getLayoutParams();
        // Without existing layout params the height is not applied, and the null params are passed
        // on to setLayoutParams unchanged.
        if (params != null) {
            params.height = bottomSheetHeight;
        }

        bottomSheetFrame.setLayoutParams(params);
        behavior.E(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        S0(R.style.BottomSheetDialog);


        // If C is null, exercise stays null. Otherwise the Exercise is read under the key
        // "EXERCISE_OBJECT".
        Bundle bundle = this.C;
        if (bundle != null) {
            exercise = (Exercise) bundle.getParcelable("EXERCISE_OBJECT");
        }

        // ViewModelProvider returns the same SharedViewModel for the same owner, so the flag that
        // onDismiss writes is seen by anything else that uses H() as owner.
        viewModel = new ViewModelProvider(H()).a(SharedViewModel.class);
        prefs = AppPreferences.getInstance(J());

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup viewGroup;
        View view;

        // Because inflate is given viewGroup as its root, the layout is attached to this new
        // FrameLayout, and the FrameLayout is what gets returned. removeAllViewsInLayout finds
        // nothing to remove on a fresh layout.
        viewGroup = new FrameLayout(H());
        viewGroup.removeAllViewsInLayout();

        view = inflater.inflate(R.layout.dialog_choose_speed, viewGroup);

        ButterKnife.a(view, this);

        return viewGroup;
    }

    @OnClick
    public void onClick(View view) {
        // btn_ok has no break. After saving it falls through to btn_cancel, so both buttons end in
        // O0(). Any other id does nothing.
        switch (view.getId()) {
            case R.ViewIds.btn_ok:
                // The picker value is an index, so value 6 stores speedValues[6] = 1.2f.
                prefs.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
                prefs.editor.commit();
            case R.ViewIds.btn_cancel:
                O0();
                break;
        }
    }

    @Override
    public final void y0(Bundle savedInstanceState, View v) {

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        b0_2 = true;
        setupBottomSheet(bottomSheet);

        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup viewGroup;
        View view;
        // Empties d0_3 and inflates the layout into it again, so the old picker and VideoView are
        // replaced by new views.
        viewGroup = (ViewGroup) d0_3;
        viewGroup.removeAllViewsInLayout();
        view = inflater.inflate(R.layout.dialog_choose_speed, viewGroup);

        ButterKnife.a(view, this);

        // Playback must restart from videoUrl because the previous VideoView was removed along
        // with the rest of the layout.
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(0));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configureVideoView(mVideoView);
        }

        mVideoView.start();

        // NpkInit
        mSpeedNpk.setMaxValue(speedLabels.length - 1);
        mSpeedNpk.setMinValue(0);
        int c = 0;
        float speed = prefs.getExerciseSpeed();
        // Finds the stored speed by exact float equality, so 1.2f gives index 6. A stored value
        // that matches no entry leaves c at 0, and the picker then shows "0.6x".
        for (int i = 0; i < speedValues.length; i++){
            if (speed == speedValues[i]){
                c = i;
                break;
            }
        }
        mSpeedNpk.setValue(c);
        mSpeedNpk.setDisplayedValues(speedLabels);
        // Blocks focus on the picker's inner text field, so the value changes by scrolling rather
        // than by typing.
        mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mSpeedNpk.setOnValueChangedListener(new SpeedChangeListener(this));

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog went away, whether by a button or by a gesture.
        viewModel.setDialogShown(Boolean.FALSE);
    }

    @Override
    public final void v0() {
        super.v0();
    }

}
