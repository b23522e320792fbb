/*
 * Runs one exercise screen of a workout. f0 reads the exercise, its day action and its position
 * from a Bundle, resolves the video to a bundled raw resource or an .mp4 in the files directory,
 * and loads speech phrase templates. y0 fills the views, loops the video and starts a
 * ReadyCountdownTimer. refreshExerciseView then either runs a timed countdown through
 * startCountdown (exercise type containing "s") or plays repetitions through completion listeners.
 * Results go to the host through ReadyFragmentListener, and startCountdown calls cancelCountdown
 * before replacing countDownTimer.
 */
package com.talnotec.homeworkouts.fragment;

import af.LoopOnPreparedListener;
import af.ReplayOnPreparedListener;
import af.VideoUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.n0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cf.AutoNextCompletionListener;
import cf.ExerciseCompletionListener;
import cf.ProgressCompletionListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.DialogDemoWorkout;
import com.talnotec.homeworkouts.customui.DialogSelectSpeed;
import com.talnotec.homeworkouts.customui.DialogSound;
import com.talnotec.homeworkouts.customui.PauseDialog;

import df.Exercise;
import df.WorkoutDay;

import hf.AppPreferences;
import hf.PlanStore;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ve.SharedViewModel;

/**
 * Reports to its host Context as a ReadyFragmentListener and handles its own clicks and auto-next
 * switch changes.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends q_2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // cancelCountdown removes this runnable and what-0 messages from handler and then clears
    // handler.
    public Runnable handlerRunnable;
    public Handler handler;
    // Length of a timed exercise in seconds. y0 sets it from action.count and each add-time click
    // raises it by 15. Times 1000, it is the bottom progress bar's maximum in milliseconds.
    public int totalSeconds;
    // Has two roles. For timed exercises it holds the whole seconds left, updated when the
    // displayed second changes. For repetition exercises y0 sets it to 0 and the labels show
    // remainingSeconds + 1 as the current repetition.
    public int remainingSeconds;
    // Shared through n0_2 on H(). Every dialog opened from onClick first sets paused to true, and
    // onConfigurationChanged reads paused before restarting the video.
    public SharedViewModel viewModel;
    // Holds the persisted auto-next flag and the playback speed that every prepared listener
    // applies.
    public AppPreferences playbackSettings;
    public String videoUri;
    public Exercise exercise;
    public WorkoutDay.DayAction action;
    // Format templates with %d and %s placeholders, filled in f0 from the JSON file or from the
    // built-in English list.
    public ArrayList speechPhrases;
    // Zero-based position of this exercise. It is shown one-based in the pause dialog and decides
    // whether the previous and next buttons are enabled.
    public int progressIndex;
    public int totalExercises;
    public ReadyFragmentListener listener;
    public int countdownTicks;
    public CountDownTimer countDownTimer;

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_time)
    public TextView mWorkoutCountDown;
    @BindView(R.id.txt_count_down)
    public TextView mCountDownText;
    @BindView(R.id.auto_next)
    public Switch mAutoNext;
    @BindView(R.id.txt_speed)
    public TextView mSpeed;
    @BindView(R.id.videoView)
    public VideoView mVideoView;
    @BindView(R.id.img_next)
    public ImageView mNext;
    @BindView(R.id.img_previous)
    public ImageView mPrevious;
    @BindView(R.id.img_done_exercise)
    public View mDone;
    @BindView(R.id.ready_count_layout)
    public View mReadyCountLayout;
    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mBottomProgressBar;
    @BindView(R.id.txt_add_time)
    public TextView mAddTime;


    @Override
    public final void e0(Context context) {
        super.e0(context);
        // A Context that does not implement the listener throws, so the screen cannot run without
        // a host to receive its callbacks.
        if (context instanceof ReadyFragment.ReadyFragmentListener) {
            listener = (ReadyFragment.ReadyFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);

        // exercise is read from C. If the Bundle is missing, exercise stays null and the
        // exercise.video read below fails.
        Bundle b = C;
        if (b != null) {
            exercise = b.getParcelable("exercise_object");
            action = b.getParcelable("action_object");
            progressIndex = b.getInt("progress");
            totalExercises = b.getInt("total");
        }

        J0(false);
        viewModel = new n0_2(H()).a(SharedViewModel.class);

        String vid = exercise.video;
        // getIdentifier returns 0 when no raw resource has that name, so an unbundled video falls
        // back to a file path. For example, video "squat" becomes filesDir + "/squat.mp4".
        int rawId = J().getResources().getIdentifier("" + vid, "raw", J().getPackageName());
        videoUri = (rawId > 0) ? ("android.resource://" + J().getPackageName() + "/" + rawId) : (J().getFilesDir() + "/" + vid + ".mp4");

        playbackSettings = new AppPreferences(J());

        PlanStore store = FitnessApplication.get(J()).store;
        // An empty TTS language preference means the device locale's language is used instead.
        String lang = store.userPrefs.prefs.getString("ST_TTS_LANGUAGE", "");
        if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        }

        ArrayList phrases = new ArrayList();
        try {
            // Only the two-letter language code is kept, so "pt_BR" becomes "pt". A value shorter
            // than two characters falls back to "en".
            lang = lang.length() >= 2 ? lang.substring(0, 2) : "en";
            JSONObject obj = new JSONObject(store.readFile("plan/v_en.json"));
            // The JSON maps language codes to arrays of strings. A language missing from the file
            // uses the "en" array.
            JSONArray arr = obj.has(lang) ? obj.getJSONArray(lang) : obj.getJSONArray("en");
            for (int i = 0; i < arr.length(); i++) {
                phrases.add(arr.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException discards phrases already added and replaces the list with the five
            // English defaults, so a partial list is never kept.
            phrases = new ArrayList();
            phrases.add("Next exercise in %d seconds");
            phrases.add("Exercise %s");
            phrases.add("Workout in %d seconds");
            phrases.add("Begin! %s %d times");
            phrases.add("Begin! %s in %d seconds ");
        }
        this.speechPhrases = phrases;
    }


    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Wrapping the inflated layout in a fresh FrameLayout gives a container that
        // onConfigurationChanged can empty and refill without replacing the view.
        ViewGroup root = new FrameLayout(H());
        root.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.fragment_ready, root);
        ButterKnife.a(rootView, this);
        return root;
    }


    @Override
    public final void m0() {
        super.m0();
        // Cancels the timers before listener is cleared. Tick and finish callbacks also check
        // listener for null, so a late callback never reaches a detached host.
        cancelCountdown();
        listener = null;
        if (mVideoView != null) mVideoView.stopPlayback();
    }



    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit() writes the auto-next flag synchronously, so refreshExerciseView and
        // onConfigurationChanged read the new value at once.
        playbackSettings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        playbackSettings.editor.commit();

        Bundle bundle = new Bundle();
        bundle.putBoolean("AutoNext", isChecked);
        FirebaseAnalytics.getInstance(J()).a(bundle, "change_auto_next_ready_scr_workout");

        // Timed exercises ignore the switch value. They reload the looping video and restart the
        // countdown from remainingSeconds, and startCountdown first cancels whatever timer
        // countDownTimer holds.
        if (exercise.type.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
                mp.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
            });
            mVideoView.start();
            startCountdown(remainingSeconds);
        } else if (isChecked) {
            mAddTime.setVisibility(View.GONE);
            mDone.setVisibility(View.GONE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
                mp.setLooping(false);
            });
            mBottomProgressBar.setMax(action.count);
            mVideoView.setOnCompletionListener(new AutoNextCompletionListener(this));
            mVideoView.start();
        } else {
            // With auto-next off, Done is shown and the bar is reset. The completion listener is
            // removed, so finished runs no longer advance on their own.
            mDone.setVisibility(View.VISIBLE);
            mBottomProgressBar.setProgress(0);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnPreparedListener(new ReplayOnPreparedListener(1, this));
            mVideoView.start();
        }

    }

    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        n_2 newFragment;
        Bundle args;
        switch (v.getId()) {

            case R.id.img_done_exercise:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_done_ready_scr_workout");
                // Cancelling first keeps a running timer's onFinish from reporting
                // onExerciseFinished a second time.
                cancelCountdown();
                if (listener != null) listener.onExerciseFinished();
                break;
            case R.id.img_pause:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_pause_ready_scr_workout");
                viewModel.setPaused(Boolean.TRUE);
                newFragment = new PauseDialog();
                // For progressIndex 2 and totalExercises 10, the text after the resource string is
                // " 3/10".
                String progress = P(R.string.txt_next_of_exercise) + " " + (progressIndex + 1) + "/" + totalExercises;

                args = new Bundle();
                args.putParcelable("EXERCISE", exercise);
                args.putParcelable("action_object", action);
                args.putString("progress", progress);
                newFragment.H0(args);
                newFragment.U0(L(), "Pause");
                break;
            case R.id.img_next:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_next_ready_scr_workout");
                // The old timer is stopped before navigating, so it cannot finish or tick against
                // the next exercise.
                cancelCountdown();
                if (listener != null) listener.nextExercise();
                break;
            case R.id.img_previous:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_previous_ready_scr_workout");
                cancelCountdown();
                if (listener != null) listener.previousExercise();
                break;
            case R.id.txt_exercise_name:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_exercise_detail_ready_scr_workout");
                viewModel.setPaused(Boolean.TRUE);
                newFragment = new DialogDemoWorkout();
                args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                newFragment.H0(args);
                newFragment.U0(L(), "demo");
                break;
            case R.id.img_rotate:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_rotation_ready_scr_workout");
                // Any requested orientation other than landscape, including portrait or
                // unspecified, switches to landscape.
                if (H().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    H().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    H().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.img_setting:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_setting_ready_scr_workout");
                viewModel.setPaused(Boolean.TRUE);
                newFragment = new DialogSound();
                newFragment.U0(L(), "sound_settings");
                break;
            case R.id.txt_speed:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_speed_ready_scr_workout");
                viewModel.setPaused(Boolean.TRUE);
                newFragment = new DialogSelectSpeed();
                args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                newFragment.H0(args);
                newFragment.U0(L(), "speed");
                break;
            case R.id.txt_add_time:
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_add_time_ready_scr_workout");
                cancelCountdown();
                // Both totals grow by 15, so elapsed time is kept. With total 30 and remaining 10,
                // they become 45 and 25, and the bar restarts at 20000 of 45000 ms.
                remainingSeconds += 15;
                totalSeconds += 15;
                startCountdown(remainingSeconds);
                break;
        }

    }

    // no is the number of seconds to run, normally remainingSeconds. totalSeconds sets the bar
    // scale, so it must already include any added time.
    public final void startCountdown(int no) {
        cancelCountdown();

        mBottomProgressBar.setMax(totalSeconds * 1000);
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);

        // Ticks every 10 ms so the bar moves smoothly, while the text only changes when the whole
        // second changes.
        countDownTimer = new CountDownTimer(no * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated, so a 10 s run shows "00:09" on its first tick at
                // about 9990 ms. Hours are dropped: 3725 s shows "02:05".
                int secondsLeft = (int) millisUntilFinished / 1000;
                if (remainingSeconds != secondsLeft) {
                    remainingSeconds = secondsLeft;
                    int minutes = (secondsLeft % 3600) / 60;
                    int seconds = secondsLeft % 60;
                    String timeString = String.format("%02d:%02d", minutes, seconds);
                    mWorkoutCountDown.setText(timeString);

                    // The fraction elapsed goes to the host. With total 30 and 9 left it reports
                    // 0.7, along with the 9 seconds.
                    float progress = (float) (totalSeconds - remainingSeconds) / totalSeconds;
                    if (listener != null) {
                        listener.updateProgress(progress);
                        listener.updateCountdown(remainingSeconds);
                    }
                }
                mBottomProgressBar.setProgress((int)(totalSeconds * 1000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Forces the final display to 00:00 and a full bar before reporting the exercise
                // as finished.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (listener != null) {
                    listener.onExerciseFinished();
                }
            }
        }.start();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(J()).a(new Bundle(), "ready_scr_workout");

        // The saved state is set before the listener is attached at the end of y0. Restoring it
        // therefore does not persist, log or restart playback.
        mAutoNext.setChecked(playbackSettings.isAutoNext());

        // Exercises whose type contains "s" are timed, the others are counted in repetitions
        String suffix;
        if (exercise.type.contains("s")) {
            // A timed count of 95 gives " x 01:35". A repetition count of 12 gives " x12".
            int minutes = action.count / 60;
            int seconds = action.count % 60;
            suffix = String.format(" x %02d:%02d", minutes, seconds);
        } else {
            suffix = " x" + action.count;
        }
        String title = exercise.name + suffix;
        mExerciseName.setText(title);
        // The same action.count is seconds for timed exercises and repetitions otherwise.
        totalSeconds = action.count;
        mSpeed.setText("" + playbackSettings.getSpeed() + "x");
        mBottomProgressBar.setProgress(0);

        if (exercise.type.contains("s")) {
            remainingSeconds = action.count;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int minutes = action.count / 60;
            int seconds = remainingSeconds % 60;
            String timeString = String.format("%02d:%02d", minutes, seconds);
            mWorkoutCountDown.setText(timeString);
        } else {
            // A repetition exercise starts at 0, which the labels show as repetition 1.
            remainingSeconds = 0;
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.count);
            if (playbackSettings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
        }

        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            VideoUtils.configureVideoView(mVideoView);

        // The preview loops at the saved speed. PlaybackParams needs API 23, so older devices play
        // at normal speed.
        mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
            }
        });
        mVideoView.start();

        // Countdown shown before the exercise starts
        countdownTicks = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        countDownTimer = new ReadyCountdownTimer(this);
        countDownTimer.start();

        // The first exercise disables Previous. Middle exercises enable both buttons, and the last
        // one keeps the layout's defaults.
        if (progressIndex == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (progressIndex > 0 && progressIndex < totalExercises - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1.0f);
            mNext.setEnabled(true);
            mNext.setAlpha(1.0f);
        }

        mAutoNext.setOnCheckedChangeListener(this);
    }

    // Hides the ready countdown and starts the exercise phase. It branches like onCheckedChanged
    // but reads auto-next from the saved preferences.
    public final void refreshExerciseView() {
        String suffix;
        if (exercise.type.contains("s")) {
            int minutes = action.count / 60;
            int seconds = action.count % 60;
            suffix = String.format(" x %02d:%02d", minutes, seconds);
        } else {
            suffix = " x" + action.count;
        }
        String title = exercise.name + suffix;
        mExerciseName.setText(title);

        mSpeed.setText("" + playbackSettings.getSpeed() + "x");
        mCountDownText.setVisibility(View.INVISIBLE);

        if (exercise.type.contains("s")) {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
                mp.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
            });
            mVideoView.start();
            // Resumes from remainingSeconds, which is action.count unless ticks or added time have
            // changed it.
            startCountdown(remainingSeconds);
        } else if (playbackSettings.isAutoNext()) {
            mAddTime.setVisibility(View.GONE);
            mDone.setVisibility(View.GONE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
                mp.setLooping(false);
            });
            mBottomProgressBar.setMax(action.count);
            mVideoView.setOnCompletionListener(new ExerciseCompletionListener(this));

            // remainingSeconds is used as a zero-based repetition index here. At 0 with a count of
            // 12, the label reads "1/12", the bar is at 1 of 12, and the host gets 1.
            mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + action.count);
            mBottomProgressBar.setProgress(remainingSeconds + 1);
            if (listener != null) {
                listener.updateCountdown(remainingSeconds + 1);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                VideoUtils.configureVideoView(mVideoView);

            mVideoView.start();
        } else {
            mVideoView.setVideoURI(Uri.parse(videoUri));
            // Without auto-next there is no completion listener, so the exercise ends only through
            // Done, Next or Previous.
            mVideoView.setOnPreparedListener(new LoopOnPreparedListener(1, this));
            mVideoView.setOnCompletionListener(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                VideoUtils.configureVideoView(mVideoView);

            mVideoView.start();
        }
    }


    public final void cancelCountdown() {
        // Safe to call repeatedly, because each field is cleared after use and later calls skip
        // it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(handlerRunnable);
            handler = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        LayoutInflater layoutInflater = LayoutInflater.from(H());

        // Old views are removed and the layout is inflated again into the view in d0_3, which must
        // be a ViewGroup. The timers keep running, and their callbacks read the view fields
        // through this fragment, so they update the views bound by the following call.
        ViewGroup view = (ViewGroup) d0_3;
        view.removeAllViewsInLayout();
        layoutInflater.inflate(R.layout.fragment_ready, view);
        ButterKnife.a(view, this);

        // The state is set before the listener is attached, so restoring the switch does not fire
        // onCheckedChanged.
        mAutoNext.setChecked(playbackSettings.isAutoNext());
        mAutoNext.setOnCheckedChangeListener(this);

        String suffix;
        if (exercise.type.contains("s")) {
            int minutes = action.count / 60;
            int seconds = action.count % 60;
            suffix = String.format(" x %02d:%02d", minutes, seconds);
        } else {
            suffix = " x" + action.count;
        }

        String title = exercise.name + suffix;
        mExerciseName.setText(title);
        mSpeed.setText("" + playbackSettings.getSpeed() + "x");

        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            VideoUtils.configureVideoView(mVideoView);

        // Looping at the saved speed is the default. The auto-next repetition branch replaces it
        // with a play-once listener.
        mVideoView.setOnPreparedListener(p -> {
                p.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    p.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
            });

        // For timed exercises the next tick sets the bar back from 0 to the elapsed milliseconds.
        mBottomProgressBar.setProgress(0);

        mCountDownText.setVisibility(View.GONE);

        if (exercise.type.contains("s")) {
            mBottomProgressBar.setMax(totalSeconds * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int minutes = action.count / 60;
            int seconds = remainingSeconds % 60;
            String timeString = String.format("%02d:%02d", minutes, seconds);
            mWorkoutCountDown.setText(timeString);
        } else if (playbackSettings.isAutoNext()) {

            mAddTime.setVisibility(View.GONE);
            mDone.setVisibility(View.GONE);

            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener((MediaPlayer mp) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(playbackSettings.getSpeed()));
                }
                mp.setLooping(false);
            });
            mBottomProgressBar.setMax(action.count);
            // Unlike refreshExerciseView, this branch uses ProgressCompletionListener with 0 after
            // the rebuild.
            mVideoView.setOnCompletionListener(new ProgressCompletionListener(0, this));

            mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + action.count);
            mBottomProgressBar.setProgress(remainingSeconds + 1);
            if (listener != null) {
                listener.updateCountdown(remainingSeconds + 1);
            }
        }

        // The video is started only when viewModel exists and its paused value is false, so a
        // rotation does not resume a paused session.
        if (viewModel != null && !viewModel.paused.d().booleanValue()) {
            mVideoView.start();
        }

        if (progressIndex == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    // Implemented by the host Context. updateProgress gets the elapsed fraction from 0 to 1.
    // updateCountdown gets the seconds left for timed exercises or the current repetition number
    // otherwise.
    public interface ReadyFragmentListener {
        void onExerciseFinished();

        void nextExercise();

        void previousExercise();

        void updateProgress(float progress);

        void onReadyComplete();

        void updateCountdown(int remaining);
    }
}
