/*
 * Drives the workout session screens under Robolectric with a hand-built program day and checks
 * what each screen shows and saves. Each test builds an intent with dayIntent from exercise
 * indexes that pickExercises found in the loaded catalogue, one timed and one counted in reps. It
 * then opens the session and moves time forward by idling the main looper, so every countdown runs
 * on that simulated clock. The helpers shown and skipGetReady find fragments by their tags "Rest"
 * and "Ready" after flushing pending transactions. Later tests cover the pause and quit dialogs,
 * saved history rows and progress, the done screen, rating, sound settings and Health Connect
 * writes.
 */
package com.talnotec.homeworkouts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import app.ui.content.ReadyWorkoutFragment;
import app.ui.content.RestFragment;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workout session: the day's exercises with rest and ready screens, pause, quit, finish and the done screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Indexes into all: the first exercise measured in seconds and the first counted in reps. Each
     * stays -1 when no such exercise is found.
     */
    int timed = -1, reps = -1;
    ArrayList<Exercise> all;

    /**
     * Runs before each test. It makes every media clip one second long, turns background music
     * off, loads the exercise catalogue and picks the two kinds of exercise the days are built
     * from.
     */
    @Before
    public void pickExercises() {
        // the raw clips (music, ticks) play as 1 s media in the test
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // looping music would replay its 1 s clip for ever in the test's clock
        AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("MUSIC_ON", false).commit();
        // The catalogue is loaded fresh for each test and kept whole, so assertions can compare
        // names and videos by index.
        all = FitnessApplication.get(RuntimeEnvironment.getApplication()).dataManager.loadExercises();
        for (int i = 0; i < all.size(); i++) {
            // An exercise counts as timed when its unit contains "s", and as reps when its unit is
            // blank after trimming. The < 0 checks keep only the first match of each kind.
            if (all.get(i).unit.contains("s") && timed < 0) timed = i;
            if (all.get(i).unit.trim().isEmpty() && reps < 0) reps = i;
        }
    }

    /**
     * Builds the intent WorkoutActivity opens with. actions is read in pairs of (exercise index,
     * amount), so dayIntent(0, timed, 20, reps, 5) is a two-exercise day: the timed one at 20 and
     * the rep one at 5. actions must have even length, because actions[i + 1] is read for each
     * pair. start is the index of the exercise the session begins at.
     */
    Intent dayIntent(int start, int... actions) {
        // Program id 1 and day number 0 are what the quit and finish tests read back: program_id 1
        // in the history row and the progress key ending _1_0.
        ProgramObject program = new ProgramObject();
        program.id = 1;
        program.name = "Full body";
        program.type = 1;
        program.total = 28;
        program.plan = "full_body.json";
        WorkoutRoutine day = new WorkoutRoutine();
        day.name = "Day 1";
        for (int i = 0; i < actions.length; i += 2) {
            day.addExercise(new WorkoutRoutine.RoutineExercise(actions[i], actions[i + 1]));
        }
        return new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class)
                .putExtra("PLAN", program).putExtra("PLAN_OBJECT", day)
                .putExtra("DAY_NUMBER", 0).putExtra("START", start);
    }

    /**
     * setup() takes the activity through create, start and resume. The idle then runs whatever
     * those steps posted, so the first fragment is in place before the test looks for it.
     */
    WorkoutActivity open(Intent intent) {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Moves the simulated clock forward by the given seconds and runs each main-thread task due in
     * that span. Fractions are cut to whole milliseconds, so pass(3.8) moves 3800 ms.
     */
    static void pass(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * Commits queued fragment transactions first, so a fragment that was added but not yet
     * attached is still found by its tag. Returns null when nothing with the tag is present, which
     * some assertions rely on.
     */
    static Fragment shown(WorkoutActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads a TextView's text as a plain String so it can be compared with assertEquals.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void runADay() {
        WorkoutActivity activity = open(dayIntent(0, timed, 20, reps, 5));
        // a 15 s get-ready rest comes first
        RestFragment getReady = (RestFragment) shown(activity, "Rest");
        assertNotNull(getReady);
        // Right after opening, the arc is expected at 14 of 16 before any simulated time has
        // passed. The counter reads 1/2: the first of the day's two exercises, counted from one.
        assertEquals(16, ((ArcProgress) getReady.getView().findViewById(R.id.progress_view)).getMax());
        assertEquals(14, ((ArcProgress) getReady.getView().findViewById(R.id.progress_view)).getProgress());
        assertEquals("1/2", text(activity.getWindow().getDecorView(), R.id.txt_counter));
        assertEquals(all.get(timed).name, text(getReady.getView(), R.id.name_view));
        // 16 s runs the whole get-ready countdown out, so the session moves on to the exercise by
        // itself.
        pass(16);

        // the timed exercise: ready countdown, then its own countdown, then it ends by itself
        ReadyWorkoutFragment ready = (ReadyWorkoutFragment) shown(activity, "Ready");
        assertNotNull(ready);
        // Once the exercise is shown, the rest fragment is expected to be removed, not just
        // hidden.
        assertNull(shown(activity, "Rest"));
        assertEquals(View.GONE, ready.getView().findViewById(R.id.done_button).getVisibility());
        // About 16 s pass in all. The regex accepts any clock reading from 00:05 to 00:15, so the
        // check does not depend on exactly when in that span the exercise clock started.
        pass(3.8 + 2.5 + 10);
        String clock = text(ready.getView(), R.id.countText);
        assertTrue("the clock runs down: " + clock, clock.matches("00:(0[5-9]|1[0-5])"));
        // Another 15 s takes the 20 s exercise past zero, so it ends without a tap.
        pass(15);

        // the rest screen with REST_TIME's default of 20 s before the next exercise
        RestFragment rest = (RestFragment) shown(activity, "Rest");
        assertNotNull(rest);
        assertEquals(20, ((ArcProgress) rest.getView().findViewById(R.id.progress_view)).getMax());
        // The counter now reads 2/2, and the rest screen names the coming rep exercise rather than
        // the one just finished.
        assertEquals("2/2", text(activity.getWindow().getDecorView(), R.id.txt_counter));
        assertEquals(all.get(reps).name, text(rest.getView(), R.id.name_view));
        // 21 s, one more than the rest length, lets the rest run out.
        pass(21);

        // the rep exercise ends on Done: that was the last one, so the day is finished
        ready = (ReadyWorkoutFragment) shown(activity, "Ready");
        // A rep exercise shows a Done button and its count as "x" plus the reps, x5 here.
        assertEquals(View.VISIBLE, ready.getView().findViewById(R.id.done_button).getVisibility());
        assertEquals("x5", text(ready.getView(), R.id.countText));
        ready.getView().findViewById(R.id.done_button).performClick();
        // Done on the last exercise is expected to finish the activity straight away, with no rest
        // after it.
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps skip on the get-ready rest and returns the exercise fragment shown next. A rest
     * fragment must be showing when this is called, or the first lookup returns null and the call
     * throws.
     */
    ReadyWorkoutFragment skipGetReady(WorkoutActivity activity) {
        shown(activity, "Rest").getView().findViewById(R.id.skip_view).performClick();
        return (ReadyWorkoutFragment) shown(activity, "Ready");
    }

    @Test
    public void controlAnExercise() {
        // Three exercises, so there is both a next and a previous exercise to step through.
        WorkoutActivity activity = open(dayIntent(0, timed, 20, reps, 5, timed, 30));
        ReadyWorkoutFragment ready = skipGetReady(activity);
        View v = ready.getView();
        assertFalse("no previous at the first exercise", v.findViewById(R.id.previous_button).isEnabled());
        // The exercise clock runs for 7 s first, so the added time goes onto a clock that is
        // already running.
        pass(7);
        v.findViewById(R.id.add_time_button).performClick();
        // Adding time is expected to raise the total from 20 to 35 seconds. The progress bar's max
        // follows in milliseconds: 35 × 1000 = 35000.
        assertEquals(35, ready.totalSeconds);
        assertEquals(35000, ((android.widget.ProgressBar) v.findViewById(R.id.progressBar)).getMax());
        // a rotation rebuilds the screen in place; the bar still spans the added seconds
        ready.onConfigurationChanged(activity.getResources().getConfiguration());
        assertEquals(35000, ((android.widget.ProgressBar) v.findViewById(R.id.progressBar)).getMax());

        ((android.widget.Switch) v.findViewById(R.id.auto_next_switch)).setChecked(true);
        // The switch writes straight to preferences, and the check reads the value back through
        // AdsHelper.
        assertTrue(AdsHelper.getInstance(activity).isAutoNext());
        // The rotation button is expected to request landscape on the activity itself.
        v.findViewById(R.id.rotation_button).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Next moves on from the first exercise, so the counter reads 2/3, and a get-ready rest
        // comes first again.
        v.findViewById(R.id.next_button).performClick();
        assertEquals("2/3", text(activity.getWindow().getDecorView(), R.id.txt_counter));
        ready = skipGetReady(activity);
        // getCurrentIndex counts from zero, while the counter on screen counts from one.
        assertEquals(1, activity.getCurrentIndex());
        // with auto-next on, a rep exercise has no Done button and counts itself on
        assertEquals(View.GONE, ready.getView().findViewById(R.id.done_button).getVisibility());
        assertTrue(ready.getView().findViewById(R.id.previous_button).isEnabled());
        // Previous from the second exercise goes back to index 0. As the name on the rest screen
        // shows, it passes through the get-ready rest again rather than going straight into the
        // exercise.
        ready.getView().findViewById(R.id.previous_button).performClick();
        assertEquals(0, activity.getCurrentIndex());
        assertEquals(all.get(timed).name, text(shown(activity, "Rest").getView(), R.id.name_view));
    }

    @Test
    public void resumedDayShowsItsProgressAndPreviousMovesTheCounter() {
        // start 2 opens the day at its third and last exercise, as when a day is resumed there.
        WorkoutActivity activity = open(dayIntent(2, timed, 20, reps, 5, timed, 30));
        View root = activity.getWindow().getDecorView();
        com.talnotec.homeworkouts.customui.ProgressLineView line = root.findViewById(R.id.workout_progress);
        // The progress line spans all three exercises and shows the two before the start point as
        // done.
        assertEquals(3, line.getMax());
        assertEquals(2f, line.getProgress(), 0.001);
        // Previous from the third exercise steps back to the second, so the counter reads 2/3.
        skipGetReady(activity).getView().findViewById(R.id.previous_button).performClick();
        assertEquals("2/3", text(root, R.id.txt_counter));
        // Skipping that rest only opens the exercise; the counter is expected to stay at 2/3
        // rather than move on again.
        shown(activity, "Rest").getView().findViewById(R.id.skip_view).performClick();
        assertEquals("2/3", text(root, R.id.txt_counter));
    }

    @Test
    public void restScreenCountsDownAndSkips() {
        // REST_TIME is stored as a string, and "30" sets the rest length expected on the arc
        // below.
        AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putString("REST_TIME", "30").commit();
        WorkoutActivity activity = open(dayIntent(0, timed, 20, reps, 12));
        // Skips the get-ready rest and taps Next at once, so the rest inspected is the one before
        // the rep exercise.
        skipGetReady(activity).getView().findViewById(R.id.next_button).performClick();
        RestFragment rest = (RestFragment) shown(activity, "Rest");
        View v = rest.getView();
        assertEquals(all.get(reps).name, text(v, R.id.name_view));
        // Before a rep exercise, the rest screen shows the count as x12 in time_view and plays the
        // next exercise's video, matched by its video field within the URI.
        assertEquals("x12", text(v, R.id.time_view));
        assertTrue(shadowOf((android.widget.VideoView) v.findViewById(R.id.video_view)).getVideoURIString().contains(all.get(reps).video));
        ArcProgress arc = v.findViewById(R.id.progress_view);
        assertEquals(30, arc.getMax());
        pass(10);
        // After 10 s of a 30 s rest the arc is expected at 20, give or take one, so it counts the
        // remaining seconds down.
        assertEquals(20, arc.getProgress(), 1);
        v.findViewById(R.id.addTime_view).performClick();
        // +15 s is expected to lengthen the rest from 30 to 45 s rather than restart it.
        assertEquals(45, arc.getMax());
        // 34 s more makes 44 of the 45 s, so the rest must still be on screen; without the added
        // 15 s it would have ended at 30.
        pass(34);
        assertNotNull("the rest still runs after +15 s", shown(activity, "Rest"));
        // a rotation rebuilds the rest screen in place: the count is back and skip still works
        rest.onConfigurationChanged(activity.getResources().getConfiguration());
        // "Next 2/2" gives the position of the exercise the rest leads to.
        assertEquals("Next 2/2", text(v, R.id.count_view));
        v.findViewById(R.id.skip_view).performClick();
        assertNotNull(shown(activity, "Ready"));
    }

    @Test
    public void pauseAndQuitDialogsHoldTheClock() {
        // The controller is kept so the test can later pause and resume the activity itself.
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, dayIntent(0, timed, 40, reps, 12)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WorkoutActivity activity = controller.get();
        ReadyWorkoutFragment ready = skipGetReady(activity);
        // Ten seconds of the 40 s exercise pass first, so the clock has moved before the pause.
        pass(10);
        ready.getView().findViewById(R.id.pause_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment pause = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Pause");
        assertNotNull(pause);
        // The pause dialog is expected to name the current exercise.
        assertEquals(all.get(timed).name, text(pause.getDialog().getWindow().getDecorView(), R.id.txt_exercise_name));
        // The snapshot is compared after 20 s of simulated time, so any tick that ran during the
        // pause would show as a change.
        int left = ready.remainingSeconds;
        pass(20);
        assertEquals("the clock stands while paused", left, ready.remainingSeconds);
        // Closing the dialog by its close image resumes the exercise, and the idle lets the
        // dismissal run before the 5 s pass.
        pause.getDialog().findViewById(R.id.img_video_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pass(5);
        assertTrue("the clock goes on", ready.remainingSeconds < left);

        // Back during an exercise is expected to open the quit dialog instead of leaving.
        activity.onBackPressed();
        assertTrue(activity.quitDialog.isShowing());
        left = ready.remainingSeconds;
        // leaving the app and coming back with the quit dialog still open
        controller.pause().resume();
        pass(5);
        assertEquals("the clock stands behind the quit dialog", left, ready.remainingSeconds);
    }

    /** The saved history rows: passed, calories, duration, program id. */
    private java.util.List<int[]> history() throws Exception {
        // get() on the returned future blocks the test thread until the query task has run and
        // rethrows any failure from it, which is why the method throws Exception.
        android.database.sqlite.SQLiteDatabase db = repository.HistoryRepository.getInstance(RuntimeEnvironment.getApplication()).database;
        // read on the store's own executor, after the pending writes
        return repository.HistoryRepository.executor.submit(() -> {
            java.util.List<int[]> rows = new ArrayList<>();
            // try-with-resources closes the cursor once every row has been copied, before the
            // result leaves the executor.
            try (android.database.Cursor c = db.rawQuery("SELECT passed, calories, duration, program_id FROM workout_history", null)) {
                while (c.moveToNext()) rows.add(new int[]{c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)});
            }
            return rows;
        }).get();
    }

    @Test
    public void quitSavesAFailedDayAndTheResumePoint() throws Exception {
        // Four exercises, so reaching the second one saves 1 of 4 as the day's share, the 0.25
        // checked at the end.
        WorkoutActivity activity = open(dayIntent(0, timed, 20, reps, 12, timed, 20, reps, 10));
        // Next from the first exercise, then skipping the second one's get-ready rest, leaves the
        // session at index 1.
        skipGetReady(activity).getView().findViewById(R.id.next_button).performClick();
        skipGetReady(activity);
        activity.onBackPressed();
        assertTrue(activity.quitDialog.isShowing());
        // Cancel must close the dialog and keep the session running.
        activity.quitDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(activity.quitDialog.isShowing());
        assertFalse(activity.isFinishing());
        // The row count is taken before quitting, so the check below finds exactly one new row
        // whatever the store already held.
        int before = history().size();

        activity.onBackPressed();
        activity.quitDialog.findViewById(R.id.btnQuit).performClick();
        assertTrue(activity.isFinishing());
        java.util.List<int[]> rows = history();
        assertEquals(before + 1, rows.size());
        // passed 0 marks the quit day as not passed, and program_id is the id 1 set in dayIntent.
        assertEquals(0, rows.get(before)[0]);
        assertEquals(1, rows.get(before)[3]);
        AdsHelper prefs = AdsHelper.getInstance(activity);
        // The resume point for program 1, day 0 is exercise index 1, and the percent key for the
        // same pair holds 1 / 4 = 0.25.
        assertEquals(1, prefs.getSavedProgress(1, 0));
        assertEquals(0.25f, prefs.preferences.getFloat("SAVE_PROGRESS_PERCENT_1_0", 0), 0.001);
    }

    @Test
    public void finishSavesThePassedDayAndOpensTheReport() throws Exception {
        AdsHelper prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putFloat("CURRENT_WEIGHT", 130f).commit();
        // start 1 opens the two-exercise day at its last exercise, so a single Done finishes the
        // day.
        WorkoutActivity activity = open(dayIntent(1, timed, 20, reps, 12));
        assertEquals("2/2", text(activity.getWindow().getDecorView(), R.id.txt_counter));
        skipGetReady(activity).getView().findViewById(R.id.done_button).performClick();
        java.util.List<int[]> rows = history();
        int[] last = rows.get(rows.size() - 1);
        assertEquals(1, last[0]);
        // Calories are expected to be the duration in seconds divided by 3600, times 800, times 2,
        // cut to an int. For a 90 s day that is 90 / 3600 × 1600 = 40.
        assertEquals((int) (last[2] / 3600f * 800 * 2), last[1]);
        // One day of program 1 now counts as completed, and that day's saved percent is full, 1.0.
        assertEquals(1, prefs.getCompletedDays(1));
        assertEquals(1.0f, prefs.preferences.getFloat("SAVE_PROGRESS_PERCENT_1_0", 0), 0.001);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        // started main, report, done: the last one started comes first here
        Intent done = shadow.getNextStartedActivity();
        assertEquals(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(com.talnotec.homeworkouts.activity.ui.report.ReportActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(com.talnotec.homeworkouts.activity.ui.main.FitnessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The done screen receives the saved history item in its HISTORY extra, marked as passed.
        assertTrue(((com.talnotec.homeworkouts.model.HistoryItem) done.getParcelableExtra("HISTORY")).isPassed());
    }

    @Test
    public void doneScreenShowsTheDaySendsFeedbackAndShares() {
        // A hand-built history item with a duration of 125 s, which the done screen is expected to
        // show as " 2:05", and 42 calories, shown to one decimal in the current locale's number
        // format.
        com.talnotec.homeworkouts.model.HistoryItem item = new com.talnotec.homeworkouts.model.HistoryItem();
        item.setCalories(42);
        item.setDuration(125);
        item.setStartTime(1000);
        item.setEndTime(126000);
        item.setPassed(true);
        // dayIntent's extras are reused and only the target class changes, so the done screen gets
        // the same day name and two exercises.
        Intent intent = dayIntent(0, timed, 20, reps, 12).setClass(RuntimeEnvironment.getApplication(),
                com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class).putExtra("HISTORY", item);
        com.talnotec.homeworkouts.activity.ui.workout.DoneActivity done =
                Robolectric.buildActivity(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class, intent).setup().get();
        View root = done.getWindow().getDecorView();
        // The title is the day name followed by Completed, and the exercise count is the day's two
        // exercises.
        assertEquals("Day 1 Completed", text(root, R.id.tv_done_title));
        assertEquals("2", text(root, R.id.txt_exercise_count));
        assertEquals(String.format("%.1f", 42f), text(root, R.id.txt_calories));
        assertEquals(" 2:05", text(root, R.id.txt_duration));

        // The feel buttons set level_difficulty in the event bundle: too hard gives 2 and a little
        // easy gives -1, and a later pick replaces an earlier one.
        root.findViewById(R.id.rd_feel_too_hard).performClick();
        assertEquals(2, done.getEventBundle().getInt("level_difficulty"));
        root.findViewById(R.id.rd_feel_a_little_easy).performClick();
        assertEquals(-1, done.getEventBundle().getInt("level_difficulty"));

        root.findViewById(R.id.txt_feed_back).performClick();
        // The started intent carries the real one in its EXTRA_INTENT extra, which is read out
        // here and for the share below.
        Intent mail = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The finish button is expected to start a plain-text share whose text ends with the app's
        // package name.
        root.findViewById(R.id.btn_finish).performClick();
        Intent share = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(done.getPackageName()));
    }

    @Test
    public void exerciseDetailsAndPlaybackSpeed() {
        WorkoutActivity activity = open(dayIntent(0, timed, 40, reps, 12));
        ReadyWorkoutFragment ready = skipGetReady(activity);
        // Tapping the exercise title opens the details dialog tagged demo, which is expected to
        // have two tabs.
        ready.getView().findViewById(R.id.title_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment details = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("demo");
        assertNotNull(details);
        com.google.android.material.tabs.TabLayout tabs = details.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // The dialog is dismissed and the looper idled so it is gone before the speed dialog
        // opens.
        details.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ready.getView().findViewById(R.id.speed_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment speed = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("speed");
        android.widget.NumberPicker picker = speed.getDialog().findViewById(R.id.npk_speed);
        // The picker opens at 4 with a maximum of 10. Picking 8 is expected to store speed 1.4 and
        // show 1.4x on the exercise screen.
        assertEquals(10, picker.getMaxValue());
        assertEquals(4, picker.getValue());
        picker.setValue(8);
        speed.getDialog().findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.4f, AdsHelper.getInstance(activity).getSpeed(), 0.001);
        assertEquals("1.4x", text(ready.getView(), R.id.speed_text));
    }

    @Test
    public void voiceCoachSpeaksAndMusicFollowsTheSettings() {
        // long clips, so the looping music does not spin the test clock
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Music on, track song_2 and volume 0.3 are stored before opening, so the activity starts
        // its player from them.
        AdsHelper prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putBoolean("MUSIC_ON", true).putString("BACK_GROUND_MUSIC", "song_2").putFloat("MUSIC_VOLUME", 0.3f).commit();
        WorkoutActivity activity = open(dayIntent(0, timed, 20, reps, 12));
        android.speech.tts.TextToSpeech tts = (android.speech.tts.TextToSpeech) activity.voiceHelper.tts;
        // The init callback is fired by hand with SUCCESS, then 3 s pass before the spoken list is
        // read.
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        pass(3);
        // Expected order: the get-ready phrase first, then the exercise amount "20", with the
        // exercise name somewhere in the list.
        java.util.List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertEquals(activity.getString(R.string.get_ready), spoken.get(0));
        assertEquals("20", spoken.get(1));
        assertTrue(spoken.contains(all.get(timed).name));

        android.media.MediaPlayer music = activity.musicPlayer;
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        // The stored volume of 0.3 is expected as the player's left volume.
        assertEquals(0.3f, shadowOf(music).getLeftVolume(), 0.001);
        // a new track replaces the player; switching music off stops it
        activity.viewModel.backgroundMusic.setValue("song_1");
        assertTrue(activity.musicPlayer != music && activity.musicPlayer.isPlaying());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(music).getState());
        music = activity.musicPlayer;
        activity.viewModel.musicOn.setValue(false);
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    /**
     * Stores rate preferences that make the dialog due (IS_SHOW_RATE on, not rated, OPEN_COUNT 4),
     * then opens the done screen, sets the given star count and taps Rate. Returns the done
     * activity so callers can check what it started.
     */
    com.talnotec.homeworkouts.activity.ui.workout.DoneActivity rateOnDone(int stars) {
        AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("IS_SHOW_RATE", true).putBoolean("IS_RATED", false).putInt("OPEN_COUNT", 4).commit();
        Intent intent = dayIntent(0, timed, 20).setClass(RuntimeEnvironment.getApplication(),
                com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class)
                .putExtra("HISTORY", new com.talnotec.homeworkouts.model.HistoryItem());
        com.talnotec.homeworkouts.activity.ui.workout.DoneActivity done =
                Robolectric.buildActivity(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment rate = (androidx.fragment.app.DialogFragment) done.getSupportFragmentManager().findFragmentByTag("rate");
        assertNotNull("the rate dialog opens on every third open", rate);
        com.talnotec.homeworkouts.customui.CustomRatingBar bar = rate.getDialog().findViewById(R.id.rating_bar);
        // The rating bar's private listener field is read by reflection and called directly with
        // the star count, as a touch on the stars would do.
        com.talnotec.homeworkouts.customui.CustomRatingBar.OnStarChangeListener touched =
                org.robolectric.util.ReflectionHelpers.getField(bar, "listener");
        touched.onStarChange(stars);
        rate.getDialog().findViewById(R.id.btnRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    @Test
    public void rateDialogOpensOnEveryThirdOpenUntilRated() {
        Intent intent = dayIntent(0, timed, 20).setClass(RuntimeEnvironment.getApplication(),
                com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class)
                .putExtra("HISTORY", new com.talnotec.homeworkouts.model.HistoryItem());
        // A dialog is expected on the 1st and 4th opens. IS_RATED is set before the 5th, so the
        // 7th stays without one even though every third open would make it due.
        boolean[] expected = {true, false, false, true, false, false, false};
        for (int open = 0; open < expected.length; open++) {
            if (open == 4) AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("IS_RATED", true).commit();
            // One splash setup per round makes up one app open.
            Robolectric.buildActivity(com.talnotec.homeworkouts.activity.SplashActivity.class).setup();
            com.talnotec.homeworkouts.activity.ui.workout.DoneActivity done =
                    Robolectric.buildActivity(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("open " + (open + 1), expected[open], done.getSupportFragmentManager().findFragmentByTag("rate") != null);
        }
    }

    @Test
    public void rateDialogSendsFiveStarsToTheStoreAndFewerToFeedback() {
        com.talnotec.homeworkouts.activity.ui.workout.DoneActivity done = rateOnDone(5);
        // Five stars are expected to open a market URI and set IS_RATED.
        Intent store = shadowOf(done).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        assertTrue(AdsHelper.getInstance(done).preferences.getBoolean("IS_RATED", false));

        // Three stars start no activity and show the rating fragment instead.
        done = rateOnDone(3);
        assertNull(shadowOf(done).getNextStartedActivity());
        assertNotNull(done.getSupportFragmentManager().findFragmentByTag("rating"));
    }

    @Test
    public void soundSettingsSwitchMusicAndFetchAMissingVoice() throws Exception {
        // a WorkManager whose workers never run (no network in tests)
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        // Both static instances are cleared first, since WorkManager.initialize throws if an
        // instance already exists.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new androidx.work.Configuration.Builder().setExecutor(task -> { }).build());
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("MUSIC_ON", true).commit();
        // With music on and one-hour clips, a player is running when the settings dialog switches
        // it off.
        WorkoutActivity activity = open(dayIntent(0, timed, 40));
        ReadyWorkoutFragment ready = skipGetReady(activity);
        ready.getView().findViewById(R.id.setting_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sound = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sound_settings");
        View v = sound.getDialog().findViewById(R.id.switch_music);
        android.media.MediaPlayer music = activity.musicPlayer;
        ((android.widget.CompoundButton) v).setChecked(false);
        // Turning the music switch off is expected to store MUSIC_ON as false and end the running
        // player.
        assertFalse(AdsHelper.getInstance(activity).preferences.getBoolean("MUSIC_ON", true));
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(music).getState());

        ((android.widget.RadioButton) sound.getDialog().findViewById(R.id.radio_voice_female)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the female voice stores VOICE_ID as the string "1", sets the voice helper's
        // gender to 1 and enqueues one work request tagged Sync.
        assertEquals("1", AdsHelper.getInstance(activity).preferences.getString("VOICE_ID", "2"));
        assertEquals(1, activity.voiceHelper.voiceGender);
        assertEquals(1, androidx.work.WorkManager.getInstance(activity).getWorkInfosByTag("Sync").get().size());
    }

    @Test
    public void doneScreenWritesTheSessionToHealthConnectWhenSynced() {
        // With SYNC_GOOGLE_FIT on, the done screen tries to write the session.
        AdsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("SYNC_GOOGLE_FIT", true).commit();
        com.talnotec.homeworkouts.model.HistoryItem item = new com.talnotec.homeworkouts.model.HistoryItem();
        item.setName("Full body - Day 1");
        Intent intent = dayIntent(0, timed, 20).setClass(RuntimeEnvironment.getApplication(),
                com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class).putExtra("HISTORY", item);
        // no provider app: nothing is written
        Robolectric.buildActivity(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With no provider package installed, the screen shows the toast "sdk UNAVAILABLE".
        assertEquals("sdk UNAVAILABLE", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.util.List<androidx.health.connect.client.records.Record> written =
                androidx.health.connect.client.HealthConnectClient.InMemoryClient.INSTANCE.getRecords();
        // written is the client's record list itself, so its size can be compared again after the
        // second open.
        int before = written.size();

        android.content.pm.PackageInfo provider = new android.content.pm.PackageInfo();
        provider.packageName = "com.google.android.apps.healthdata";
        // Installing a package under the Health Connect provider name lets the second open write
        // one ExerciseSessionRecord, titled with the history item's name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(provider);
        Robolectric.buildActivity(com.talnotec.homeworkouts.activity.ui.workout.DoneActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, written.size());
        assertEquals("Full body - Day 1", ((androidx.health.connect.client.records.ExerciseSessionRecord) written.get(before)).getTitle());
    }
}
