/*
 * Runs one workout day as a sequence of rest and exercise screens, swapping rest, exercise, pause
 * and demo fragments in one container and driving all of them from the fragments' listener
 * callbacks. The plan and day come in as intent extras; exerciseIndex, currentCount and
 * exerciseRunning are the shared state every callback reads to decide which fragment comes next.
 * Each exercise starts on a rest screen, moves to the exercise screen through onStartExercise, and
 * ends through onNextExercise. That call records timings into a history object, and after the last
 * exercise it saves the history and opens the done screen. Countdown ticks trigger spoken numbers,
 * from text-to-speech or recorded clips, and interstitial ads can delay navigation until the
 * activity resumes.
 */
package com.talnotec.homeworkouts.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.homeworkouts.MainActivity;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.DemoDialogFragment;
import com.talnotec.homeworkouts.customui.ProgressDrawable;
import com.talnotec.homeworkouts.fragment.PauseFragment;
import com.talnotec.homeworkouts.fragment.ReadyFragment;
import com.talnotec.homeworkouts.fragment.RestFragment;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.HistoryWorkoutObject;
import com.talnotec.homeworkouts.model.PlannedExercise;
import com.talnotec.homeworkouts.model.SaveHistoryEvent;
import com.talnotec.homeworkouts.model.WorkoutDay;
import com.talnotec.homeworkouts.model.WorkoutPlan;
import com.talnotec.homeworkouts.utils.AppSettings;
import com.talnotec.homeworkouts.utils.LocaleHelper;
import com.talnotec.homeworkouts.utils.SpeechStrings;
import com.talnotec.homeworkouts.utils.WorkoutDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkoutActivity extends AppCompatActivity implements RestFragment.RestFragmentListener,
        ReadyFragment.ReadyFragmentListener, PauseFragment.PauseFragmentListener, View.OnClickListener,
        DemoDialogFragment.DemoDialogListener {

    /**
     * Position in workoutDay.exercises of the exercise being rested for, run or paused; it starts
     * at 0 and is moved only by onNextExercise and goToPreviousExercise.
     */
    int exerciseIndex = 0;

    View progressView;
    /**
     * Per-exercise fill fraction for the progress bar, one entry per exercise: 0.0 when not done,
     * 1.0 when finished, and the fragment-reported value in between.
     */
    List<Float> progressList;
    int exerciseCount;
    /**
     * Last countdown value reported by a tick, or the exercise's full count when it starts;
     * onResumeWorkout hands it back to the recreated fragment so a pause resumes where the count
     * stopped.
     */
    int currentCount;

    AppSettings settings;
    WorkoutPlan workoutPlan;
    WorkoutDay workoutDay;
    TextToSpeech tts;
    /**
     * Starts false, so every text-to-speech branch is skipped until it becomes true.
     */
    boolean ttsEnabled = false;
    String language;
    List<String> voiceStrings;
    MediaPlayer voicePlayer;
    MediaPlayer bgMusicPlayer;
    InterstitialAd interstitialAd;
    // Action to run once the interstitial is gone: 1 previous, 2 next, 3 quit
    int pendingAction;

    HistoryWorkoutObject historyWorkout;

    /**
     * True between onStartExercise or an exercise tick and the move to the next exercise; it
     * decides whether resuming returns to the exercise screen and whether recordExercise saves
     * anything.
     */
    boolean exerciseRunning = false;
    /**
     * Timing fields hold epoch milliseconds from Calendar, except pauseDuration, which is the
     * summed length of pauses in the current exercise.
     */
    long exerciseStart;
    long exerciseEnd;
    long pauseStart;
    long currentTime;
    long pauseDuration;

    Dialog quitDialog;
    DemoDialogFragment quitDialogFragment;
    WorkoutDatabase database;
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // The screen stays on for the whole workout, because timers run without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Orientation is left unspecified only on API 26; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setupWorkout();
        loadInterstitialAd();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Stored language values of two characters or fewer fall back to the device language;
        // longer ones keep only their first two characters, so a value such as "de_DE" becomes
        // "de".
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        if (language.isEmpty() || language.length() <= 2) language = Locale.getDefault().getLanguage();
        else language = language.substring(0, 2);
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    private void setupWorkout() {
        database = WorkoutDatabase.getInstance(this, "workout.db");
        settings = new AppSettings(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            workoutDay = extras.getParcelable("DAY");
            workoutPlan = extras.getParcelable("PLAN");
        }

        // Plan 11: scale the timed exercises by the duration factor from the settings
        if (workoutPlan.id == 11) {
            // Integer arithmetic, for example a count of 30 with factor 15 gives 30 * 15 / 10 =
            // 45, and factor 10 leaves counts unchanged; only exercises whose info.type is 1 are
            // scaled.
            for (int i = 0; i < workoutDay.exercises.size(); i++) {
                if (workoutDay.exercises.get(i).info.type == 1) {
                    workoutDay.exercises.get(i).count = ((workoutDay.exercises.get(i).count) * settings.getDurationFactor()) / 10;
                }
            }
        }

        // workoutDay must hold at least one exercise, because index 0 is read below to build the
        // first rest screen.
        exerciseCount = workoutDay.exercises.size();
        currentCount = 0;
        progressView = findViewById(R.id.workout_progress);
        findViewById(R.id.img_back_activity).setOnClickListener(this);

        progressList = new ArrayList<Float>();
        for (int i = 0; i < exerciseCount; i++) {
            progressList.add(0.0f);
        }
        progressList.set(exerciseIndex, 0.0f);
        // ProgressDrawable is rebuilt, not mutated, after every change to progressList or
        // exerciseIndex, so the bar always reflects the current list.
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, exerciseIndex, progressList));
        language = settings.getVoiceLanguage();

        try {
            tts = new TextToSpeech(this, new TtsInitListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpeechStrings spsc = new SpeechStrings(this);
        voiceStrings = spsc.getStrings();

        String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
        PlannedExercise pexerc = workoutDay.exercises.get(exerciseIndex);
        // The workout always opens on a rest screen for the first exercise, using the rest time
        // from settings, before any exercise timer runs.
        RestFragment newFragment = RestFragment.newInstance(pexerc, settings.getRestTime(), txtNextIndex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_workout, newFragment, "Rest");
        transaction.commit();
        updateBackgroundMusic();

        // History starts after the first screen is queued, so its start time marks the beginning
        // of the opening rest.
        startHistory();
        setupQuitDialog();
    }

    private void setupQuitDialog() {
        Rect rectgle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
        // The quit dialog is built once here and reused by onBackPressed; its two buttons route to
        // this activity's onClick.
        quitDialog = new Dialog(WorkoutActivity.this, R.style.CustomDialogTheme);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        dialogLayout.findViewById(R.id.btn_quit).setOnClickListener(this);
        dialogLayout.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(dialogLayout);
        quitDialog.setOnDismissListener(new QuitDismissListener(this));
        quitDialogFragment = new DemoDialogFragment();
    }

    private void startHistory() {
        historyWorkout = new HistoryWorkoutObject();
        historyWorkout.day = settings.getCurrentDay();
        historyWorkout.type = workoutPlan.type;
        historyWorkout.start = Calendar.getInstance().getTimeInMillis();
        historyWorkout.plan = settings.getCurrentPlan();

        // The plan name is looked up as a string resource of the same name, so plan types 1 and 2
        // need a matching resource; type 3 uses the raw name as the display name.
        int idRes = getResources().getIdentifier(workoutPlan.name, "string", getPackageName());
        String fName = "";
        // Type 1 appends the challenge label, and type 2 appends a level label for levels 0 to 2;
        // any other type or level leaves the name empty.
        if (workoutPlan.type == 1) {
            fName = getString(idRes) + " " + getString(R.string.txt_challenge);
        } else if (workoutPlan.type == 2) {
            if (workoutPlan.level == 0) {
                fName = getString(idRes) + " " + getString(R.string.txt_beginner);
            } else if (workoutPlan.level == 1) {
                fName = getString(idRes) + " " + getString(R.string.txt_intermediate);
            } else if (workoutPlan.level == 2) {
                fName = getString(idRes) + " " + getString(R.string.txt_advanced);
            }
        } else if (workoutPlan.type == 3) {
            fName = workoutPlan.name;
        }
        historyWorkout.namePlan = fName;
        // The last-workout time is stored as a decimal string of epoch milliseconds, keyed by plan
        // id.
        settings.setLastWorkoutTime(workoutPlan.id, "" + Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Appends one Exercise entry only when an exercise timer has run; finishing or quitting during
     * a rest adds nothing.
     */
    private void recordExercise() {
        if (exerciseRunning) {
            exerciseEnd = Calendar.getInstance().getTimeInMillis();
            // A pause total above 10,000,000 ms, about 2.8 hours, is discarded as 0 and reported
            // with a toast instead of being stored.
            if (pauseDuration > 10000000) {
                pauseDuration = 0;
                Toast.makeText(this, "pause invalid", Toast.LENGTH_SHORT).show();
            }
            Exercise exercise = new Exercise(exerciseStart, exerciseEnd, pauseDuration);
            historyWorkout.exercises.add(exercise);

            PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
            // Calories are getWorkoutTime() / 3600 * 465 scaled by weight / 65 and truncated; for
            // example 1800 with weight 78 gives 0.5 * 465 * 1.2 = 279.
            float burned = historyWorkout.getWorkoutTime() / 3600f * 465f * (settings.getWeight() / 65f);
            historyWorkout.calories = (int) (burned);

            // The per-exercise timing fields are cleared so the next exercise starts its pause
            // total from zero.
            currentTime = 0;
            pauseStart = 0;
            pauseDuration = 0;
        }
    }

    // ============================================= Tasks ============================================

    @Override
    public void onVoiceSettingChanged() {
        if (!settings.isVoiceEnabled() && voicePlayer != null) voicePlayer.release();
    }

    @Override
    public void updateBackgroundMusic() {
        // Any previous player is released before a new one is created, so repeated calls
        // (onCreate, onResume, onResumeWorkout) keep one looping track at 30% volume.
        if (settings.isMusicEnabled()) {
            if (bgMusicPlayer != null) bgMusicPlayer.release();
            bgMusicPlayer = MediaPlayer.create(WorkoutActivity.this, R.raw.l2);
            bgMusicPlayer.setVolume(0.3f, 0.3f);
            bgMusicPlayer.setLooping(true);
            bgMusicPlayer.start();
        } else {
            if (bgMusicPlayer != null) bgMusicPlayer.release();
        }
    }

    @Override
    public void onPauseWorkout() {
        // Guards the index read below; the pause screen shows the current exercise and its "n of
        // total" label.
        if (exerciseIndex < exerciseCount) {
            pauseStart = Calendar.getInstance().getTimeInMillis();
            PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
            String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
            PauseFragment newFragment = PauseFragment.newInstance(pexercise, txtNextIndex);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout, newFragment, "Pause");
            // State loss is allowed because this can run while the activity's state is being
            // saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResumeWorkout() {
        updateBackgroundMusic();

        // Resuming rebuilds the screen the pause replaced: the exercise screen if an exercise was
        // running, otherwise the rest screen.
        PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);

        if (exerciseRunning) {
            ReadyFragment newFragment;
            FragmentTransaction transaction;
            currentTime = Calendar.getInstance().getTimeInMillis();
            // Time spent paused is added to the exercise's pause total; for example pauseStart
            // 10,000 and resume at 15,000 adds 5,000 ms.
            pauseDuration = pauseDuration + currentTime - pauseStart;
            currentTime = 0;
            pauseStart = 0;

            // currentCount is passed so the exercise countdown continues from its last tick
            // instead of restarting.
            newFragment = ReadyFragment.newInstance(pexercise, currentCount, exerciseIndex, exerciseCount);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout, newFragment, "Ready");
            transaction.commit();
        } else {
            String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
            // The rest screen restarts from the last rest tick value rather than the full rest
            // time.
            RestFragment newFragment = RestFragment.newInstance(pexercise, currentCount, txtNextIndex);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout, newFragment, "Rest");
            transaction.commit();
        }
    }

    @Override
    public void onExerciseTick(int i) {
        exerciseRunning = true;
        // Recorded clips play when voice is on and either the language contains "en" or
        // text-to-speech is not ready; text-to-speech speaks when voice is on, it is ready and the
        // language does not contain "en".
        if (!settings.isVoiceEnabled() || !((language.contains("en")) || (!ttsEnabled))) {
            if (settings.isVoiceEnabled() && ttsEnabled) {
                if (i > 0) {
                    // Text-to-speech announces every multiple of 10 and the final 3, 2, 1; for
                    // example ticks 20 and 2 are spoken but 15 is not.
                    if ((i % 10 == 0)) {
                        tts.speak(i + "", TextToSpeech.QUEUE_FLUSH, null);
                    } else if (i <= 3) tts.speak(i + "", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } else {
            if (i < 100 && i > 0) {
                // Clips exist as raw resources named "n_" plus the number, used for 1 to 3 and
                // multiples of 10 below 100; for example tick 30 plays "n_30".
                if (i == 3 || i == 2 || i == 1 || (i % 10 == 0)) {
                    // The previous clip is released first, so only one voice clip is held at a
                    // time.
                    if (voicePlayer != null) voicePlayer.release();
                    voicePlayer = MediaPlayer.create(WorkoutActivity.this, getResources().getIdentifier("n_" + i, "raw", getPackageName()));
                    voicePlayer.setLooping(false);
                    voicePlayer.start();
                }
            }
        }
        currentCount = i;
    }

    @Override
    public void onStartExercise() {
        exerciseRunning = true;
        // A new exercise starts with no pause time and a fresh start timestamp, which
        // recordExercise later pairs with the end time.
        pauseDuration = 0;
        exerciseStart = Calendar.getInstance().getTimeInMillis();
        PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
        currentCount = pexercise.count;
        FragmentTransaction transaction;
        // The exercise screen gets the full planned count as its starting value.
        ReadyFragment newFragment = ReadyFragment.newInstance(pexercise, pexercise.count, exerciseIndex, exerciseCount);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_workout, newFragment, "Ready");
        transaction.commit();
    }

    @Override
    public void onRestTick(int i) {
        try {
            // Rest ticks mark the exercise as not running, so a pause during rest resumes to the
            // rest screen.
            exerciseRunning = false;
            if (!settings.isVoiceEnabled() || !((language.contains("en")) || (!ttsEnabled))) {
                if (settings.isVoiceEnabled() && ttsEnabled) {
                    if (i > 0) {
                        if ((i % 10 == 0)) {
                            // Multiples of 10 are queued, not flushed, using the first voice
                            // template formatted with the remaining seconds.
                            tts.speak(String.format(voiceStrings.get(0), i), TextToSpeech.QUEUE_ADD, null);
                        } else if (i <= 3) tts.speak(i + "", TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            } else {
                // Recorded rest prompts use "next_" plus the number for 10 to 60, and the plain
                // "n_" clips for the last three seconds.
                if (i > 0 && i < 70) {
                    if ((i % 10 == 0)) {
                        if (voicePlayer != null) {
                            voicePlayer.release();
                        }
                        voicePlayer = MediaPlayer.create(WorkoutActivity.this, getResources().getIdentifier("next_" + i, "raw", getPackageName()));
                        voicePlayer.setLooping(false);
                        voicePlayer.start();
                    } else if (i == 3 || i == 2 || i == 1) {
                        if (voicePlayer != null) {
                            voicePlayer.release();
                        }
                        voicePlayer = MediaPlayer.create(WorkoutActivity.this, getResources().getIdentifier("n_" + i, "raw", getPackageName()));
                        voicePlayer.setLooping(false);
                        voicePlayer.start();
                    }
                }
            }
            // At 15 seconds left, text-to-speech announces the upcoming exercise name whenever it
            // is ready and voice is on, in either language branch, and interrupts anything queued.
            if (tts != null && settings.isVoiceEnabled() && ttsEnabled && i == 15) {
                PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
                tts.speak(String.format(voiceStrings.get(1), pexercise.info.name), TextToSpeech.QUEUE_FLUSH, null);
            }
            currentCount = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ============================================ Fragments Events ============================

    @Override
    public void onDemoClosed() {
        try {
            // Closing the demo adds the time since onShowDemo set pauseStart to the pause total,
            // then restarts the exercise timer if the exercise screen is showing.
            currentTime = Calendar.getInstance().getTimeInMillis();
            pauseDuration = pauseDuration + currentTime - pauseStart;
            ReadyFragment readyfm = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (readyfm != null) readyfm.resumeTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowDemo() {
        // The demo counts as a pause: its start is stored and the exercise timer is halted before
        // the dialog opens.
        pauseStart = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment readyfm = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (readyfm != null) readyfm.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DemoDialogFragment.newInstance(workoutDay, exerciseIndex).show(getSupportFragmentManager(), "DEMO");
    }

    @Override
    public void onNextExercise() {
        if (voicePlayer != null) voicePlayer.release();
        // The finished exercise's bar is filled before recordExercise runs and before the index
        // moves on.
        progressList.set(exerciseIndex, 1.0f);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, exerciseIndex, progressList));
        recordExercise();

        // Cleared after recording, so the next rest is not treated as a running exercise.
        exerciseRunning = false;
        FragmentTransaction transaction;
        // More exercises remain: advance and show the rest screen for the new index with the full
        // rest time from settings.
        if (exerciseIndex < exerciseCount - 1) {
            exerciseIndex++;
            progressList.set(exerciseIndex, 0.0f);
            progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, exerciseIndex, progressList));
            PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
            String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
            RestFragment newFragment;
            newFragment = RestFragment.newInstance(pexercise, settings.getRestTime(), txtNextIndex);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout, newFragment, "Rest");
            transaction.commit();
        } else {
            // Last exercise done: the workout end and calories are set, then the history is saved
            // before leaving.
            historyWorkout.end = Calendar.getInstance().getTimeInMillis();
            float burned = historyWorkout.getWorkoutTime() / 3600f * 465f * (settings.getWeight() / 65f);
            historyWorkout.calories = (int) (burned);
            database.saveHistory(new SaveHistoryEvent(historyWorkout));
            // Plan progress only moves forward; repeating an earlier day leaves the stored
            // progress unchanged.
            if (settings.getCurrentDay() > settings.getPlanProgress(workoutPlan.id)) {
                settings.setPlanProgress(workoutPlan.id, settings.getCurrentDay());
            }

            Intent intent = new Intent(WorkoutActivity.this, DoneActivity.class);
            // The incoming extras, still holding DAY and PLAN, are reused, with the history added,
            // for the done screen.
            extras.putParcelable("HISTORY", historyWorkout);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSkipExercise() {
        // An ad interrupts skipping only on Android 5.0 or later, when ads are allowed and loaded,
        // and when the current index is odd, for example when skipping from the second or fourth
        // exercise; pendingAction defers the move to onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.shouldShowAds() && interstitialAd != null &&
                interstitialAd.isLoaded() && exerciseIndex % 2 == 1) {
            pendingAction = 2;
            interstitialAd.show();
        } else {
            onNextExercise();
        }
    }

    @Override
    public void onPreviousExercise() {
        // Going back shows a loaded ad on every call that meets the version and settings checks,
        // with no index parity condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.shouldShowAds() && interstitialAd != null &&
                interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            goToPreviousExercise();
        }
    }

    // ============================================= Common ===========================================

    private void goToPreviousExercise() {
        // Precondition: exerciseIndex must be above 0, because the index is decremented and then
        // used in progressList and the exercise list.
        progressList.set(exerciseIndex, 0.0f);
        exerciseIndex--;
        progressList.set(exerciseIndex, 0.0f);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, exerciseIndex, progressList));
        PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
        String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
        RestFragment newFragment;

        // The previous exercise is restarted from a full rest, with both it and the one left
        // behind reset to empty bars.
        newFragment = RestFragment.newInstance(pexercise, settings.getRestTime(), txtNextIndex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_workout, newFragment, "Rest");
        transaction.commit();
    }

    void loadInterstitialAd() {
        // The ad object is always created so later isLoaded checks need no null guard; it only
        // loads, and so only becomes showable, when both ad settings allow it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if (settings.shouldShowAds() && settings.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new WorkoutAdListener(this));
        }
    }

    // ======================================= Update UI ===============================================

    @Override
    protected void onResume() {
        super.onResume();
        updateBackgroundMusic();
        // A deferred action left by an ad is cleared before it runs, so it happens once when the
        // activity comes back.
        if (pendingAction == 1) {
            pendingAction = 0;
            goToPreviousExercise();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            onNextExercise();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen starts a pause and swaps in the pause screen, so timers stop while
        // hidden. An existing pause keeps its start. onResume recreates the music.
        if (getSupportFragmentManager().findFragmentByTag("Pause") == null) {
            pauseStart = Calendar.getInstance().getTimeInMillis();
        }
        if (bgMusicPlayer != null) bgMusicPlayer.release();
        // The pause screen is swapped in with state loss allowed because onPause can run after
        // state is saved; it stays until the pause fragment calls onResumeWorkout.
        if (exerciseIndex < exerciseCount) {
            PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
            String txtNextIndex = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, exerciseCount);
            PauseFragment newFragment = PauseFragment.newInstance(pexercise, txtNextIndex);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout, newFragment, "Pause");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The speech engine is stopped and shut down and the voice clip released when the activity
        // is destroyed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (voicePlayer != null) voicePlayer.release();
    }

    @Override
    public void onSpeakExercise(String key) {
        PlannedExercise pexercise = workoutDay.exercises.get(exerciseIndex);
        if (tts != null && settings.isVoiceEnabled() && ttsEnabled) {
            // The template depends only on the exercise unit: units containing "s" use voice
            // string 4, all others string 3, each formatted with the name and planned count.
            if (pexercise.info.unit.contains("s"))
                tts.speak(String.format(voiceStrings.get(4), pexercise.info.name, pexercise.count), TextToSpeech.QUEUE_FLUSH, null);
            else
                tts.speak(String.format(voiceStrings.get(3), pexercise.info.name, pexercise.count), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onProgressUpdate(float percent) {
        // The reported fraction replaces the current exercise's entry, and the bar is redrawn at
        // once.
        progressList.set(exerciseIndex, percent);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, exerciseIndex, progressList));
    }

    @Override
    public void onDaySelected(int day, int plan) {

    }

    // ============================================ Others =====================================================

    @Override
    public void onBackPressed() {
        try {
            // Whichever timer screen is present is halted before the quit dialog opens; a failed
            // cast or lookup is only logged, so the dialog still appears.
            RestFragment restFrm = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
            if (restFrm != null) restFrm.pauseTimer();

            ReadyFragment readyFrm = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (readyFrm != null) readyFrm.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        quitDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // Quitting sets the end time, records a running exercise, recomputes calories and
                // saves the partial workout before leaving for the main screen.
                quitDialog.dismiss();
                historyWorkout.end = Calendar.getInstance().getTimeInMillis();
                recordExercise();
                float burned = historyWorkout.getWorkoutTime() / 3600f * 465f * (settings.getWeight() / 65f);
                historyWorkout.calories = (int) (burned);
                database.saveHistory(new SaveHistoryEvent(historyWorkout));
                // If an ad is ready, the move to the main screen waits for onResume through
                // pendingAction 3; otherwise it happens at once.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    pendingAction = 3;
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;

            case R.id.btn_no_quit:
                quitDialog.dismiss();
                break;

            // The on-screen back icon behaves exactly like the system back button.
            case R.id.img_back_activity:
                onBackPressed();
                break;
        }
    }
}
