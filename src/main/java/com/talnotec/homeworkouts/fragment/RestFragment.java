/*
 * Shows a rest period: a looping video of the exercise passed in, its name, its target count and
 * an arc that counts the rest seconds down. The host is told of each second and of the end through
 * OnRestListener. newInstance packs the exercise, action, rest time and count text into arguments
 * that f0 unpacks, and e0 takes the listener from the Context. y0 then resolves the video, fills
 * the texts and starts startCountDown. The timer, the add-time click, p0 and
 * onConfigurationChanged all share restDuration and remainingTime, and m0 cancels the timer and
 * drops the listener.
 */
package com.talnotec.homeworkouts.fragment;

import af.VideoPreparedListener;
import af.VideoUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.q_2;
import androidx.lifecycle.n0_2;

import bd.RemoteConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cf.ResumeVideoListener;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.DialogDemoWorkout;

import df.Exercise;
import df.WorkoutDay;

import hf.AppPreferences;

import ve.SharedViewModel;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends q_2 implements View.OnClickListener {

    public static final int NO_VALUE = 0;
    @BindView()
    public ArcProgress mRestTimeProgress;
    @BindView()
    public VideoView mVideoView;
    @BindView()
    public TextView mExerciseName;
    @BindView()
    public TextView mExerciseCount;
    @BindView()
    public TextView mProgressCount;
    @BindView()
    public TextView mBreak;
    @BindView()
    public AdView mAdBanner;
    /**
     * Only one timer runs at a time: startCountDown, skip, p0 and m0 cancel this one before
     * replacing or dropping it.
     */
    public CountDownTimer timer;
    /**
     * This is set in e0 and cleared in m0. Every callback checks it for null, so a callback
     * arriving after m0 reports nothing.
     */
    public OnRestListener listener;
    public String videoPath;
    public Exercise exercise;
    public WorkoutDay.DayAction action;
    /**
     * restDuration is the arc's maximum in seconds and remainingTime is the seconds still to
     * count. Both start equal in f0 and grow together on add time.
     */
    public int restDuration;
    public int remainingTime;
    public String countText;
    public SharedViewModel viewModel;
    public AppPreferences settings;

    public RestFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys must match those read in f0. restTime becomes restDuration, and count is
     * shown unchanged in mProgressCount.
     */
    public static RestFragment newInstance(Exercise exercise, WorkoutDay.DayAction action, int restTime, String count) {
        RestFragment fragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", action);
        args.putInt("rest", restTime);
        args.putString("count", count);
        fragment.H0(args);
        return fragment;
    }

    /**
     * Loops the player and, from API 23 where PlaybackParams exists, applies the speed from
     * fmt.settings, so settings must already be set.
     */
    public static void setupMediaPlayer(RestFragment fmt, MediaPlayer mp) {
        mp.setLooping(true);
        if (Build.VERSION.SDK_INT >= 23)
            mp.setPlaybackParams(new PlaybackParams().setSpeed(fmt.settings.getVideoSpeed()));
    }

    /**
     * Resets the arc to maximum restDuration and progress remainingTime, then counts countDuration
     * seconds. Callers pass remainingTime to resume, which keeps the arc and the timer in step.
     */
    public final void startCountDown(int countDuration) {

        mRestTimeProgress.setMax(restDuration);
        mRestTimeProgress.setProgress(remainingTime);
        mRestTimeProgress.setSuffixText("\"");

        if (timer != null)
            timer.cancel();

        // The argument is in seconds but the timer takes milliseconds. For example, 30 becomes
        // 30000 ms with a tick every 1000 ms.
        timer = new CountDownTimer((countDuration * 1000), 1000) {

            @Override
            public void onTick(long l) {

                // Integer division truncates, so 29,400 ms left reads as 29. The arc and the
                // listener are updated only when this whole-second value changes, so two ticks in
                // one second report once.
                if (remainingTime != (int) (l / 1000)) {
                    remainingTime = (int) (l / 1000);
                    mRestTimeProgress.setProgress(remainingTime);
                    if (listener != null)
                        listener.onRestTick(remainingTime);
                }
            }

            @Override
            public void onFinish() {
                // Ticks show whole seconds still left, so the arc is set to 0 here before the host
                // hears onRestFinished.
                mRestTimeProgress.setProgress(0);
                if (listener != null)
                    listener.onRestFinished();

            }
        }.start();
    }

    /**
     * Restarts the countdown from remainingTime and reloads the video and texts as y0 does. It
     * leaves out the 123 case, the break label and the banner.
     */
    public final void showExercise() {

        startCountDown(remainingTime);

        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(1));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.applyVideoFix(mVideoView);
        }
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        String count = "";
        // Any type containing 's' is shown as minutes and seconds of action.time, so 75 gives
        // 01:15. Other types show a repeat count such as x12.
        if (exercise.type.contains("s")) {
            int min = action.time / 60;
            int sec = action.time % 60;
            count = String.format("%02d:%02d", min, sec);
        } else
            count = "x" + action.time;
        mExerciseCount.setText(count);
        mProgressCount.setText(countText);
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        // The host Context must implement OnRestListener; any other Context makes this throw a
        // RuntimeException.
        if (context instanceof OnRestListener) {
            listener = (OnRestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        viewModel = new n0_2(H()).a(SharedViewModel.class);
        // Without arguments, exercise and action stay null, yet y0 reads both. The fragment is
        // therefore built through newInstance.
        if (C != null) {
            exercise = C.getParcelable("exercise_object");
            action = C.getParcelable("action_object");
            restDuration = C.getInt("rest");
            remainingTime = restDuration;
            countText = C.getString("count");
        }
        // settings is created here, before y0 and onConfigurationChanged read the ad flags and
        // video speed from it.
        settings = new AppPreferences(J());
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = new FrameLayout(H());
        rootView.removeAllViewsInLayout();
        View mBody = inflater.inflate(R.layout.fragment_rest, (ViewGroup) rootView);

        // ButterKnife binds the annotated fields against the inflated body before the root is
        // returned, so those fields are ready for y0.
        ButterKnife.a(mBody, this);

        return rootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void y0(Bundle savedInstanceState, View view) {

        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(J()).a(params, "rest_scr_workout");

        // getIdentifier returns 0 when no raw resource has the exercise's video name. The file
        // path is then used instead: a video named abc gives filesDir/abc.mp4.
        int videoIs = J().getResources().getIdentifier("" + exercise.video, "raw", J().getPackageName());
        if (videoIs > 0)
            videoPath = "android.resource://" + J().getPackageName() + "/" + videoIs;
        else
            videoPath = (J().getFilesDir() + "/" + exercise.video + ".mp4");

        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.applyVideoFix(mVideoView);
        }

        mVideoView.start();

        mExerciseName.setText(exercise.name);
        String count = "";
        if (exercise.type.contains("s")) {
            int min = action.time / 60;
            int sec = action.time % 60;
            count = String.format("%02d:%02d", min, sec);
        } else
            count = "x" + action.time;
        mExerciseCount.setText(count);
        mProgressCount.setText(countText);
        int countDuration = restDuration;
        // A rest of 123 takes its own path. The break label shows the ready text, the timer counts
        // 15 seconds, and the arc maximum is 16, so it starts one step below full.
        if (restDuration == 123) {
            mBreak.setText(P(R.string.txt_ready_to_go));
            remainingTime = 15;
            restDuration = 15 + 1;
            countDuration = 15;
        }

        // The timer starts before the ad block, so a failing banner load leaves the countdown
        // running. Exceptions there are only printed.
        startCountDown(countDuration);
        try {
            // The banner loads only when both local ad settings and the remote "banner" flag are
            // true.
            if(settings.isAdsEnabled() && settings.isBannerEnabled() && RemoteConfig.getInstance().getBoolean("banner")){
                x6.e_2.a_2 builder = new x6.e_2.a_2();
                x6.e_2 adRequest = new x6.e_2(builder);
                mAdBanner.a(adRequest);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void m0() {
        super.m0();
        // The timer is cancelled and the listener cleared, so nothing reports to the host after
        // this.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.txt_exercise_name:
                androidx.activity.p.d(FirebaseAnalytics.getInstance(J()), "exercise_detail_rest_scr_workout");
                viewModel.setDialogShowing(true);
                DialogDemoWorkout dialog = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialog.H0(args);
                dialog.U0(I(), "demo");
                break;
            // Skip cancels the timer and sets it to null before reporting, so the old timer sends
            // no later tick and no second onRestFinished.
            case R.id_2.txt_skip:
                androidx.activity.p.d(FirebaseAnalytics.getInstance(J()), "click_skip_rest_scr_workout");
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                if (listener != null) {
                    listener.onRestFinished();

                }
                break;
            case R.id_2.txt_add_time:
                androidx.activity.p.d(FirebaseAnalytics.getInstance(J()), "click_add_time_rest_scr_workout");
                // Both values rise by 15, so the arc's maximum and position move together. For
                // example, rest 30 with 12 left becomes maximum 45 with 27 left and a new
                // 27-second timer.
                restDuration += 15;
                remainingTime += 15;
                startCountDown(remainingTime);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(H());
        // The body is re-inflated into d0_3 and rebound, so the fields point at the new views. The
        // running timer is left alone, and its ticks reach the new arc because they read the field
        // on each call.
        View view = (View) d0_3;
        ((ViewGroup) view).removeAllViewsInLayout();
        View mBody = inflater.inflate(R.layout.fragment_rest, (ViewGroup) view, true);

        ButterKnife.a(mBody, this);

        mExerciseName.setText(exercise.name);
        String count = "";
        if (exercise.type.contains("s")) {
            int min = action.time / 60;
            int sec = action.time % 60;
            count = String.format(" %02d:%02d", min, sec);
        } else
            count = " x" + action.time;
        mExerciseCount.setText(count);

        // The new arc starts empty, so it is redrawn from the saved values.
        mRestTimeProgress.setMax(restDuration);
        mRestTimeProgress.setProgress(remainingTime);
        mRestTimeProgress.setSuffixText("\"");

        mVideoView.setVideoURI(Uri.parse(videoPath));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.applyVideoFix(mVideoView);
        }
        // The video speed from settings is applied only from API 23, where PlaybackParams exists.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= 23) {
                PlaybackParams myPlayBackParams = new PlaybackParams();
                myPlayBackParams.setSpeed(settings.getVideoSpeed());
                mp.setPlaybackParams(myPlayBackParams);
            }
        });

        mVideoView.start();

    }

    @Override
    public void p0() {
        super.p0();
        // The countdown restarts from remainingTime, so it continues from where it stood rather
        // than from restDuration. The video is then reloaded with ResumeVideoListener.
        if (timer != null) {
            timer.cancel();
        }
        mVideoView.pause();
        startCountDown(remainingTime);
        mVideoView.setVideoURI(Uri.parse(videoPath));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.applyVideoFix(mVideoView);
        }
        mVideoView.setOnPreparedListener(new ResumeVideoListener());
        mVideoView.start();
    }

    @Override
    public void r0() {
        super.r0();
    }

    /**
     * onRestTick receives the whole seconds left each time that value changes. onRestFinished
     * comes at the end of the count or on skip.
     */
    public interface OnRestListener {
        void onRestTick(int remainTime);

        void onRestFinished();
    }
}
