/*
 * Robolectric tests cover a program's week grid, the day preview and its editor, difficulty,
 * resuming, the premium lock, rescheduling against a local plan server and video download against
 * a local media server. Programs are loaded through the application's content loader and passed as
 * the PLAN extra; week and preview build their screens and lay them out with HomeTest.layout.
 * Progress is seeded through the AdsHelper preferences before a screen is built, because screens
 * read it as they start. Network tests store a server URL in preferences, then poll the main
 * looper against a deadline, since replies come back on other threads.
 */
package com.talnotec.homeworkouts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.activity.RestTimeActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import android.widget.RadioButton;
import java.time.Duration;
import app.broadcast.receivers.PrefsUtil;
import com.talnotec.homeworkouts.activity.ui.reschedule.RescheduleDoneFragment;
import com.talnotec.homeworkouts.activity.ui.reschedule.RescheduleErrorFragment;
import com.talnotec.homeworkouts.activity.ui.reschedule.RescheduleProcessingFragment;
import com.talnotec.homeworkouts.activity.ui.reschedule.ReschedulingActivity;
import example.api.PlanServer;
import example.media.MediaServer;
import app.dialog.SwipeCallback;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A program's weeks, the day preview and its edits, starting a day, the premium lock. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /**
     * Set before each test; tests seed progress, difficulty and saved positions through it and
     * read levels back.
     */
    private AdsHelper prefs;

    @Before
    public void prefs() {
        // Toast, button and label texts below are asserted in English, so the language is stored
        // first.
        prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putString("ST_LANGUAGE", "en_US").commit();
    }

    static ProgramObject program(int id) {
        // The id is passed straight to get on what loadPrograms returns; every PLAN extra in these
        // tests comes from here.
        return (ProgramObject) FitnessApplication.instance.contentLoader.loadPrograms().get(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WeekActivity week(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekActivity.class).putExtra("PLAN", program(id));
        WeekActivity screen = Robolectric.buildActivity(WeekActivity.class, intent).setup().get();
        // Laying out the whole root is needed so the week grid has rows whose cells can be
        // clicked.
        HomeTest.layout(screen.binding.root);
        return screen;
    }

    /**
     * day is zero-based: the cell labelled 6 opens DAY_NUMBER 5.
     */
    static PreviewActivity preview(int id, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("PLAN", program(id)).putExtra("DAY_NUMBER", day);
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        HomeTest.layout(screen.binding.recyclerView);
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void weekShowsProgressAndOpensADay() {
        // 5 of program 1's days done before the screen is built.
        prefs.setCompletedDays(1, 5);
        WeekActivity screen = week(1);
        // The bar's range is the program's 28 days; 28 minus 5 done gives the 23 days left that
        // open the label.
        assertEquals(28, ((ProgressBar) screen.binding.progressBar).getMax());
        assertEquals(5, ((ProgressBar) screen.binding.progressBar).getProgress());
        assertTrue(((TextView) screen.binding.daysLeftText).getText().toString().startsWith("23 "));
        RecyclerView grid = screen.findViewById(R.id.rc_week);
        // 28 days shown as 4 rows of 7.
        assertEquals(4, grid.getAdapter().getItemCount());
        View firstWeek = grid.getChildAt(0);
        // The fifth cell, a finished day, shows no number; the sixth shows its label 6.
        assertEquals("", text(firstWeek, R.id.cell_04));
        assertEquals("6", text(firstWeek, R.id.cell_05));

        firstWeek.findViewById(R.id.cell_05).performClick();
        Intent day = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), day.getComponent().getClassName());
        // Label 6 maps to zero-based DAY_NUMBER 5.
        assertEquals(5, day.getIntExtra("DAY_NUMBER", -1));
        assertEquals(1, ((ProgramObject) day.getParcelableExtra("PLAN")).id);
    }

    @Test
    public void startOpensTheCurrentDayOrARestDay() {
        prefs.setCompletedDays(1, 3);
        WeekActivity screen = week(1);
        // With 3 days done, start is expected to open index 3, the fourth day, which here is a
        // rest day.
        screen.findViewById(R.id.btnStart).performClick();
        Intent rest = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(3, rest.getIntExtra("DAY_NUMBER", -1));
        // a day beyond the next one is not opened
        RecyclerView grid = screen.findViewById(R.id.rc_week);
        // Week 2's cell_02 is the tenth day, beyond day 4, the next one.
        grid.getChildAt(1).findViewById(R.id.cell_02).performClick();
        idle();
        // Null means nothing was queued after the start click was taken above.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aLaterDayOffersTheFirstOpenDay() {
        prefs.setCompletedDays(1, 5);
        WeekActivity screen = week(1);
        RecyclerView grid = screen.findViewById(R.id.rc_week);
        // With 5 done, week 2's first cell is day 8; instead of opening it the screen offers the
        // first open day, day 6.
        grid.getChildAt(1).findViewById(R.id.cell_00).performClick();
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView go = alert.findViewById(R.id.btnStart);
        assertEquals("Go Day 6", go.getText().toString());
        go.performClick();
        // Pressing the button closes the dialog and opens index 5 in the preview.
        assertFalse(alert.isShowing());
        Intent day = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(5, day.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void resetPutsTheProgressBackToZero() {
        // 6 of program 2's days done.
        prefs.setCompletedDays(2, 6);
        WeekActivity screen = week(2);
        // day 7 is next: the second week is not reached yet
        ImageView secondWeek = ((RecyclerView) screen.findViewById(R.id.rc_week)).getChildAt(1).findViewById(R.id.week_icon);
        // The locked icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_week_locked, shadowOf(secondWeek.getDrawable()).getCreatedFromResId());
        shadowOf(screen).clickMenuItem(R.id.action_reset);
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming reset sets the stored progress of program 2 back to 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs.getProgress(2));
        assertEquals(0, ((ProgressBar) screen.binding.progressBar).getProgress());
        // With 0 done all 14 days of program 2 are left.
        assertTrue(((TextView) screen.binding.daysLeftText).getText().toString().startsWith("14 "));
    }

    @Test
    public void previewListsTheDay() {
        PreviewActivity screen = preview(1, 0);
        RecyclerView list = screen.binding.recyclerView;
        // Day 0 of program 1 holds 7 exercises.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Jumping Jacks", text(list.getChildAt(0), R.id.action_name));
        // Timed exercises show mm:ss, repeated ones show x and the count.
        assertEquals("00:20", text(list.getChildAt(0), R.id.action_detail));
        assertEquals("Side Lunges", text(list.getChildAt(1), R.id.action_name));
        assertEquals("x12", text(list.getChildAt(1), R.id.action_detail));
        assertEquals("7", screen.binding.countText.getText().toString());
        // 20+24+32+20+40+20+16 s = 172 s
        float kcal = 172 / 3600f * 800f * prefs.getWeight() / 65f;
        assertEquals(String.format("%.1f", kcal), screen.binding.kcalText.getText().toString());
        // Normal difficulty is checked when nothing else has been chosen.
        assertEquals(R.id.btn_difficulty_normal, screen.binding.difficultyGroup.getCheckedRadioButtonId());
    }

    @Test
    public void editTheDayThenStartRunsTheEditedDay() {
        PreviewActivity screen = preview(1, 0);
        RecyclerView list = screen.binding.recyclerView;
        // The edit menu item turns editing on, so row buttons open the editor.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        // Laid out again after the menu change so rows are bound in edit mode.
        HomeTest.layout(list);
        // reps of row 1
        list.getChildAt(1).findViewById(R.id.action_button).performClick();
        idle();
        DialogFragment editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        View dialogView = editor.getView();
        NumberPicker picker = dialogView.findViewById(R.id.picker);
        picker.setValue(25);
        // Robolectric's shadow exposes the listener, which is called by hand because setValue
        // alone does not call it.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 12, 25);
        dialogView.findViewById(R.id.next_btn).performClick();
        idle();
        // A changed adapter rebinds rows only on the next layout pass, so each check on row text
        // follows one.
        HomeTest.layout(list);
        assertEquals("x25", text(list.getChildAt(1), R.id.action_detail));
        // delete row 0
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        idle();
        // Row 0 removed: 7 becomes 6 and the count label follows.
        assertEquals(6, screen.workoutData.getCount());
        assertEquals("6", screen.binding.countText.getText().toString());
        // drag row 0 below row 1
        HomeTest.layout(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // The same drag callback the list uses swaps positions 0 and 1; the edited row, now at
        // index 0 after the delete, moves to index 1.
        new SwipeCallback(screen.adapter).onMove(list, first, second);
        assertEquals(9, screen.workoutData.getExercise(0).actionId);
        // The order is checked through actionIds, 9 first and then 47, the row edited to 25.
        assertEquals(47, screen.workoutData.getExercise(1).actionId);
        // details of an exercise
        HomeTest.layout(list);
        list.getChildAt(0).findViewById(R.id.show_exercise_button).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Glute Bridge", ((Exercise) details.getParcelableExtra("ExerciseObject")).name);
        // Building the detail screen from the intent checks that it starts with that extra.
        Robolectric.buildActivity(ExerciseDetailActivity.class, details).setup();

        screen.findViewById(R.id.btnStart).performClick();
        Intent run = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), run.getComponent().getClassName());
        // The started workout gets the edited day, not the day as stored in the program.
        WorkoutRoutine day = run.getParcelableExtra("PLAN_OBJECT");
        assertEquals(6, day.exercises.size());
        assertEquals(9, day.exercises.get(0).actionId);
        // Index 1 is the row set to 25 reps, now second after the drag.
        assertEquals(25, day.exercises.get(1).time);
        assertEquals(0, run.getIntExtra("DAY_NUMBER", -1));
        assertEquals(1, ((ProgramObject) run.getParcelableExtra("PLAN")).id);
    }

    @Test
    public void editorLimitsAndTheLastExerciseStays() {
        PreviewActivity screen = preview(1, 0);
        RecyclerView list = screen.binding.recyclerView;
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        HomeTest.layout(list);
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        idle();
        DialogFragment editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = editor.getView().findViewById(R.id.picker);
        // The editor allows 3 to 300.
        assertEquals(3, picker.getMinValue());
        assertEquals(300, picker.getMaxValue());
        // cancel leaves the count as it was
        editor.getView().findViewById(R.id.dialogDone).performClick();
        idle();
        assertEquals(20, screen.workoutData.getExercise(0).time);
        // the edit menu off: a tap on a row opens no editor
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        HomeTest.layout(list);
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        idle();
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR"));
        // Seven taps against 7 rows: the first six deletes succeed and the seventh is refused with
        // a toast.
        for (int i = 0; i < 7; i++) {
            HomeTest.layout(list);
            list.getChildAt(0).findViewById(R.id.delete_button).performClick();
            idle();
        }
        assertEquals(1, screen.workoutData.getCount());
        assertEquals("Need at least 1 exercise", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void difficultyIsSavedAndRefreshesTheSummary() {
        PreviewActivity screen = preview(7, 0);
        // Checking a button saves the level at once: hard is 3 and easy is 1, both in preferences
        // and on the loaded day.
        screen.binding.difficultyGroup.check(R.id.btn_difficulty_hard);
        // getDifficulty takes no program, so the level is one stored value, not per program.
        assertEquals(3, prefs.getDifficulty());
        assertEquals(3, screen.workoutData.difficulty);
        screen.binding.difficultyGroup.check(R.id.btn_difficulty_easy);
        assertEquals(1, prefs.getDifficulty());
        // A freshly built preview reads the stored level back.
        assertEquals(R.id.btn_difficulty_easy, preview(7, 0).binding.difficultyGroup.getCheckedRadioButtonId());
    }

    @Test
    public void startContinuesOrStartsOver() {
        // A stored position 3 for program 7, day 0 makes the preview offer both resume and
        // restart.
        prefs.saveProgress(7, 0, 3);
        PreviewActivity screen = preview(7, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_restart).getVisibility());
        screen.findViewById(R.id.btnStart).performClick();
        Intent resume = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), resume.getComponent().getClassName());
        // Start resumes at the saved position through START.
        assertEquals(3, resume.getIntExtra("START", -1));
        screen.findViewById(R.id.txt_restart).performClick();
        // Restart starts the same day at position 0.
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("START", -1));
        // a saved position past the day's end is not offered
        prefs.saveProgress(7, 0, 99);
        PreviewActivity other = preview(7, 0);
        assertEquals(View.GONE, other.findViewById(R.id.txt_restart).getVisibility());
    }

    @Test
    public void premiumDayIsLockedUntilBought() {
        PreviewActivity screen = preview(5, 0);
        idle();
        // Program 5 is locked, so the preview shows the unlock dialog on its own when it opens.
        DialogFragment lock = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UNLOCK_TRAINING");
        assertNotNull(lock);
        lock.getView().findViewById(R.id.btn_buy).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult buy = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), buy.intent.getComponent().getClassName());
        // The premium screen is started for a result; the request code must equal the one the
        // preview checks on return.
        assertEquals(1112, buy.requestCode);
        // back from the premium screen unpaid: still locked
        shadowOf(screen).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", false));
        idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("UNLOCK_TRAINING"));
        lock.getView().findViewById(R.id.btn_cancel).performClick();
        idle();
        // Cancelling the lock closes the preview.
        assertTrue(screen.isFinishing());
        // a free program is not locked
        assertEquals(null, preview(1, 0).getSupportFragmentManager().findFragmentByTag("UNLOCK_TRAINING"));
    }

    private static Fragment shownScreen(ReschedulingActivity screen) {
        // Same approach as HomeTest.openTab: flush pending transactions, then take the primary
        // fragment of the rescheduling nav host.
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.reschedule_nav_host);
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits (at most 10 s) until the plan server's answer is posted to the main thread, then runs it. */
    private static void awaitServer(ReschedulingActivity screen) {
        long end = System.nanoTime() + 10_000_000_000L;
        // Stops as soon as the status LiveData holds any value or after 10 s, idling and yielding
        // so background callbacks can post.
        while (screen.viewModel.statusLiveData.getValue() == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Advancing the main looper clock by 10 s also runs tasks the screen posts with a delay
        // after the status arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private ReschedulingActivity rescheduleTo(int option) {
        // the client is built once per process, with the application of its time: each test has its own
        network.ApiClient.retrofit = null;
        // and the view-model factory is kept per process with the first test's application
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        PreviewActivity preview = preview(1, 0);
        // The reschedule button starts the rescheduling screen for a result with request code
        // 1222.
        preview.findViewById(R.id.btn_reschedule).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(ReschedulingActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(1222, open.requestCode);
        // Built from that same intent, so it gets the program the preview passed.
        ReschedulingActivity screen = Robolectric.buildActivity(ReschedulingActivity.class, open.intent).setup().get();
        idle();
        View survey = shownScreen(screen).getView();
        // Continue stays disabled until a survey answer is chosen.
        assertFalse(survey.findViewById(R.id.btnContinue).isEnabled());
        ((RadioButton) survey.findViewById(R.id.rd_feel_a_little_easy)).setChecked(true);
        survey.findViewById(R.id.btnContinue).performClick();
        idle();
        View start = shownScreen(screen).getView();
        // at level 1, the easier choices are disabled
        assertFalse(start.findViewById(R.id.rd_reschedule_much_easy).isEnabled());
        assertFalse(start.findViewById(R.id.rd_reschedule_little_easy).isEnabled());
        ((RadioButton) start.findViewById(option)).setChecked(true);
        start.findViewById(R.id.btn_ok).performClick();
        idle();
        // After OK the processing screen shows while the request runs.
        assertTrue(shownScreen(screen) instanceof RescheduleProcessingFragment);
        // Moves the paused clock 6 s ahead so the processing screen's delayed steps run before the
        // reply is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        awaitServer(screen);
        return screen;
    }

    @Test
    public void rescheduleToAHarderPlanAndUseIt() throws Exception {
        // The local plan server answers from the app's own assets.
        PlanServer server = new PlanServer(RuntimeEnvironment.getApplication().getAssets());
        try {
            // The URL is stored before the client is rebuilt in rescheduleTo, so requests go to
            // this server.
            PrefsUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("PLAN_SERVER_URL", server.url()).commit();
            ReschedulingActivity screen = rescheduleTo(R.id.rd_reschedule_much_hard);
            // "Much harder" is expected to be option position 3.
            assertEquals(3, screen.viewModel.position);
            Fragment done = shownScreen(screen);
            assertTrue("status " + screen.viewModel.statusLiveData.getValue() + " " + done, done instanceof RescheduleDoneFragment);
            done.getView().findViewById(R.id.btn_use_plan).performClick();
            idle();
            assertTrue(screen.isFinishing());
            // Using the plan raises program 1 to level 3.
            assertEquals(3, prefs.getProgramLevel(1));
            // the day now holds the new plan's counts: 20 s jumping jacks at level 3 = 24 s
            PreviewActivity again = preview(1, 0);
            assertEquals(24, again.workoutData.getExercise(0).time);
            assertEquals("00:24", text(again.binding.recyclerView.getChildAt(0), R.id.action_detail));
        } finally {
            // Closed in finally so the port is freed even when an assertion fails.
            server.close();
        }
    }

    @Test
    public void rescheduleWithoutTheServerShowsTheErrorThatOkCloses() {
        // a port on this machine where nothing listens
        PrefsUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("PLAN_SERVER_URL", "http://127.0.0.1:9/").commit();
        ReschedulingActivity screen = rescheduleTo(R.id.rd_reschedule_little_hard);
        // With no server the status is expected to be 3 and the error screen shown.
        assertEquals(3, (int) (Integer) screen.viewModel.statusLiveData.getValue());
        assertTrue(shownScreen(screen) instanceof RescheduleErrorFragment);
        // The level stays 1 because no new plan arrived.
        assertEquals(1, prefs.getProgramLevel(1));
        shownScreen(screen).getView().findViewById(R.id.btnLater).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadTheDaysVideos() throws Exception {
        // Clears the WorkManager a previous test left behind before any download is queued.
        android.app.Application app = startWorkManager();
        MediaServer server = new MediaServer();
        try {
            PrefsUtil.getPreferences(app).edit().putString("MEDIA_SERVER_URL", server.url()).commit();
            PreviewActivity screen = preview(7, 0);
            // The download area starts fetching the videos of program 7, day 0.
            screen.binding.downloadContainer.performClick();
            // 20 s deadline, longer than the plan waits, since every video is fetched before the
            // done toast.
            long end = System.nanoTime() + 20_000_000_000L;
            while (!"Download Done!".equals(ShadowToast.getTextOfLatestToast()) && System.nanoTime() < end) {
                idle();
                Thread.yield();
            }
            assertEquals("Download Done!", ShadowToast.getTextOfLatestToast());
            // A set counts each video once even when several exercises share it.
            java.util.HashSet<String> videos = new java.util.HashSet<>();
            for (int i = 0; i < screen.workoutData.getCount(); i++) {
                videos.add(screen.workoutData.getAction(screen.workoutData.getExercise(i).actionId).video);
            }
            for (String video : videos) {
                // Each video must be saved in the files folder as its name plus ".mp4".
                assertTrue(video, new java.io.File(app.getFilesDir(), video + ".mp4").exists());
            }
            // One request per distinct video, so no file is fetched twice.
            assertEquals(videos.size(), server.requests.size());
            assertTrue(server.requests.get(0).startsWith("/new_workout/video/"));
            // The bar ends at the number of videos and the download area is enabled again.
            assertEquals(videos.size(), screen.binding.progressBar.getProgress());
            assertTrue(screen.binding.downloadContainer.isEnabled());
        } finally {
            server.close();
        }
    }

    /** Drops an earlier test's WorkManager; the application starts a new one when the download asks for it. */
    private static android.app.Application startWorkManager() {
        // Both static WorkManager instances are cleared by reflection, so the next getInstance
        // starts a new one for this test's application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void failedDownloadOffersTheNetworkSettings() {
        android.app.Application app = startWorkManager();
        // a port on this machine where nothing listens
        PrefsUtil.getPreferences(app).edit().putString("MEDIA_SERVER_URL", "http://127.0.0.1:9/").commit();
        PreviewActivity screen = preview(7, 0);
        screen.binding.downloadContainer.performClick();
        long end = System.nanoTime() + 20_000_000_000L;
        // Polls up to 20 s for any dialog, which is how the failed download shows.
        while (ShadowDialog.getLatestDialog() == null && System.nanoTime() < end) {
            idle();
            Thread.yield();
        }
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Nothing was saved for the first exercise's video.
        assertFalse(new java.io.File(app.getFilesDir(), screen.workoutData.getAction(screen.workoutData.getExercise(0).actionId).video + ".mp4").exists());
    }
}
