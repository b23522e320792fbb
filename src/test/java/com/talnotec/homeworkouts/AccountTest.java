/*
 * Drives the account flow under Robolectric. Each test opens the main activity on its settings
 * tab, works the BACK_UP preference, the login and profile sheets and the sign-in screen, and then
 * checks the preferences helper, the Firebase database and the views. The sign-in screen is a
 * separate activity, so its result is carried back by hand: signInScreen stores the request and
 * returnFrom delivers the finished screen's result against it. Posted work runs only when the main
 * looper is idled, and repository work only once the executor is awaited. Every test starts and
 * ends signed out.
 */
package com.talnotec.homeworkouts;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;
import com.talnotec.homeworkouts.customui.CustomPreference;
import com.talnotec.homeworkouts.model.HistoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.dialog.PreviewHeaderFragment;
import app.dialog.ProfileFragment;
import app.services.UserProgressListener;
import helper.AdsHelper;
import repository.HistoryRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in from settings through the sign-in screen, back up and restore the progress, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The app's preference helper, used to seed progress and diet marks and to read BACKUP_TIME.
     */
    private AdsHelper prefs;
    /**
     * Set by openSettings and used by the helpers that read started activities or deliver results,
     * so openSettings must run before them.
     */
    private FitnessActivity main;

    @Before
    public void setUp() throws Exception {
        prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        // These values are committed synchronously before any activity is built, so the activity
        // reads them when it starts.
        prefs.editor.putString("ST_LANGUAGE", "en_US").putBoolean("FIRST_SETUP_DONE", true).commit();
        // Signing out first stops a user left from an earlier test from changing what BACK_UP
        // shows.
        FirebaseAuth.getInstance().signOut();
        // Play services present is the normal case; only the refusal test removes the package.
        setPlayServices(true);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Adds or removes a package record named com.google.android.gms in Robolectric's package
     * manager. With false, the refusal test expects the sign-in button to start nothing.
     */
    private static void setPlayServices(boolean installed) {
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        if (installed) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            packages.installPackage(gms);
        } else {
            packages.removePackage("com.google.android.gms");
        }
    }

    /**
     * Runs the tasks queued on the paused main looper; clicks that post work or commit fragments
     * take effect only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by signInScreen and read by returnFrom. Robolectric pairs a result with its request by
     * this intent, so the two must be called in that order.
     */
    private ShadowActivity.IntentForResult signInRequest;

    private SettingFragment openSettings() {
        // setup() takes the activity through create, start and resume; the idle lets posted
        // start-up work finish before the tab switch.
        main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingFragment);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // Navigation commits the fragment asynchronously, so pending transactions are executed
        // before the primary navigation fragment is read.
        host.getChildFragmentManager().executePendingTransactions();
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static CustomPreference backup(SettingFragment settings) {
        return (CustomPreference) settings.findPreference("BACK_UP");
    }

    /** BACK_UP while signed out opens the login sheet; its sign-in button launches the sign-in screen. */
    private ShadowActivity.IntentForResult openSignIn(SettingFragment settings) {
        // With nobody signed in, the click shows the sheet tagged log_in instead of backing up.
        backup(settings).performClick();
        idle();
        PreviewHeaderFragment sheet = (PreviewHeaderFragment) settings.getParentFragmentManager().findFragmentByTag("log_in");
        assertNotNull("the login sheet opens", sheet);
        ((View) sheet.binding.signInButton).performClick();
        idle();
        // Returns null when the button started no activity, which the refusal test relies on.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Opens the sign-in screen that the login sheet launches. */
    private KickoffActivity signInScreen(SettingFragment settings) {
        signInRequest = openSignIn(settings);
        // The screen is built from the exact intent the main activity asked to start, so it
        // receives the same extras.
        return Robolectric.buildActivity(KickoffActivity.class, signInRequest.intent).setup().get();
    }

    /**
     * Fills the email field and presses the positive button; whether that finishes the screen
     * depends on the text, as the blank entry in the refusal test shows.
     */
    private static void type(KickoffActivity screen, String email) {
        ((EditText) screen.findViewById(android.R.id.edit)).setText(email);
        screen.findViewById(android.R.id.button1).performClick();
    }

    /** Hands the closed sign-in screen's result back to the main screen. */
    private void returnFrom(KickoffActivity screen) {
        // Only a finished screen has a result to hand back.
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and data to the main activity as the answer to
        // signInRequest.
        shadowOf(main).receiveResult(signInRequest.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private void signInOnScreen(SettingFragment settings, String email) {
        KickoffActivity screen = signInScreen(settings);
        type(screen, email);
        returnFrom(screen);
    }

    /** The account button opens the profile sheet; Log out and its confirmation sign the user out. */
    private void logOut(SettingFragment settings) {
        View list = settings.getListView();
        // The preference list creates row views only on layout, so it is measured 1080 pixels wide
        // and up to 6000 tall and then laid out before find searches it for the account image.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        find(list, R.id.img_account).performClick();
        idle();
        ProfileFragment sheet = (ProfileFragment) settings.getParentFragmentManager().findFragmentByTag("logout");
        // The profile sheet shows the signed-in user's email as its subtitle.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), ((TextView) sheet.binding.subtitleText).getText().toString());
        ((View) sheet.binding.dialogButton).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(settings.getParentFragmentManager().findFragmentByTag("logout"));
    }

    private static Object read(String path) {
        // A single-element array, because the listener cannot assign a local variable. The value
        // is returned straight after registering, so it is set only if the listener fires during
        // the call. Otherwise read yields null, which is also what the tests expect for a path
        // that holds nothing.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    /**
     * A depth-first search that also matches the starting view itself and returns the first hit in
     * child order, or null.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signInBackUpRestoreAndLogOut() throws Exception {
        SettingFragment settings = openSettings();
        assertTrue(backup(settings).isVisible());
        // Before sign-in the row shows the generic backup summary.
        assertEquals(main.getString(R.string.backup_summary), backup(settings).getSummary().toString());
        signInOnScreen(settings, "ann@example.com");
        // After sign-in the summary becomes the account's email and the row is marked logged in.
        assertEquals("ann@example.com", backup(settings).getSummary().toString());
        assertTrue(backup(settings).isLoggedIn);
        // nothing is backed up yet: no backup time, the row keeps its plain title
        assertEquals(0L, prefs.preferences.getLong("BACKUP_TIME", 0));
        assertEquals(main.getString(R.string.backup_title), backup(settings).getTitle().toString());

        // two days of the program done, then Backup
        WorkoutTest workout = new WorkoutTest();
        // Reuses WorkoutTest's helpers: exercises are picked once, then days 0 and 1 are opened
        // and finished with the done button, which gives two history entries.
        workout.pickExercises();
        for (int day = 0; day < 2; day++) {
            WorkoutActivity session = workout.open(workout.dayIntent(0, workout.reps, 5).putExtra("DAY_NUMBER", day));
            workout.skipGetReady(session).getView().findViewById(R.id.done_button).performClick();
        }
        backup(settings).performClick();
        // An empty task submitted after the click and awaited, then an idle, so the database is
        // not read before the executor reaches that point.
        HistoryRepository.executor.submit(() -> { }).get();
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Firebase returns whole numbers as Long, hence 2L; both finished days count under program
        // 1 and both entries appear under history.
        assertEquals(2L, read(uid + "/programs/1"));
        assertEquals(2, ((Map<?, ?>) read(uid + "/history")).size());

        // Local progress is zeroed, so the count seen after the second sign-in can only come from
        // the restore.
        prefs.setCompletedDays(1, 0);
        logOut(settings);
        assertFalse(backup(settings).isLoggedIn);
        assertEquals(main.getString(R.string.backup_summary), backup(settings).getSummary().toString());
        signInOnScreen(settings, "ann@example.com");
        // Signing in again restores 2 completed days, and program 1's week view shows the updated
        // days-left text.
        assertEquals(2, prefs.getCompletedDays(1));
        assertTrue(((TextView) PlanTest.week(1).binding.daysLeftText).getText().toString().startsWith("26 "));
    }

    @Test
    public void signInIsRefusedWithoutAnEmailOrCancelledByBack() {
        SettingFragment settings = openSettings();
        KickoffActivity screen = signInScreen(settings);
        // A blank email is refused on the screen itself: it stays open with an error on the field,
        // and nobody is signed in.
        type(screen, " ");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.sign_in_email_empty), ((EditText) screen.findViewById(android.R.id.edit)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Backing out finishes the screen, and its result makes the main activity show the
        // sign-in-failed toast.
        screen.onBackPressed();
        returnFrom(screen);
        assertEquals(main.getString(R.string.text_sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(backup(settings).isLoggedIn);

        // Play services reported unavailable: no sign-in screen, a message instead
        setPlayServices(false);
        // Without Play services the button starts no activity, so openSignIn returns null and a
        // toast appears instead.
        assertNull(openSignIn(settings));
        assertEquals("Device not support!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backUpWritesProgressDietMarksAndHistory() throws Exception {
        // Signed in before settings open, so BACK_UP starts in the logged-in state and a click
        // backs up directly.
        FirebaseUser user = FirebaseAuth.getInstance().signIn("bob@example.com");
        HistoryItem workout = new HistoryItem();
        workout.setName("Abs");
        workout.setCalories(45);
        HistoryRepository history = HistoryRepository.getInstance(RuntimeEnvironment.getApplication());
        // The insert runs on the repository executor, and get() waits for it, so the row exists
        // before the backup reads the history.
        HistoryRepository.executor.submit(() -> history.insertHistory(workout)).get();
        // Progress is seeded for programs 1, 879 and 7, plus a diet mark for day 3; the assertions
        // below show which of these the backup writes.
        prefs.setCompletedDays(1, 5);
        prefs.setCompletedDays(879, 3);
        prefs.setCompletedDays(7, 2);
        prefs.setDayDone(3, true);
        SettingFragment settings = openSettings();
        assertTrue(backup(settings).isLoggedIn);

        backup(settings).performClick();
        HistoryRepository.executor.submit(() -> { }).get();
        idle();
        // A completed backup stores a nonzero BACKUP_TIME.
        assertTrue(prefs.preferences.getLong("BACKUP_TIME", 0) > 0);
        assertEquals("Abs", read(user.getUid() + "/history/" + workout.getId() + "/name"));
        assertEquals(5L, read(user.getUid() + "/programs/1"));
        assertEquals(3L, read(user.getUid() + "/programs/879"));
        // only the listed programs are synced
        assertNull(read(user.getUid() + "/programs/7"));
        assertEquals(Boolean.TRUE, read(user.getUid() + "/diet/3"));
    }

    @Test
    public void aCancelledProgressReadIsOnlyLogged() throws Exception {
        openSettings();
        prefs.setCompletedDays(1, 12);
        // DatabaseError's two-argument constructor is not public, so reflection opens it to build
        // an error to pass in.
        java.lang.reflect.Constructor<DatabaseError> error = DatabaseError.class.getDeclaredConstructor(int.class, String.class);
        error.setAccessible(true);
        // The listener is driven directly with the error instead of through a database read.
        new UserProgressListener(main).onCancelled(error.newInstance(-3, "Permission denied"));
        assertTrue(ShadowLog.getLogsForTag("HAHA").stream().anyMatch(log -> "loadUserProgress:onCancelled".equals(log.msg)));
        // The locally stored 12 completed days stay as they were.
        assertEquals(12, prefs.getCompletedDays(1));
    }
}
