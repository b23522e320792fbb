package com.talnotec.homeworkouts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;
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

import app.dialog.PreviewHeaderFragment;
import app.dialog.ProfileFragment;
import app.services.UserProgressListener;
import config.FeatureFlags;
import helper.AdsHelper;
import repository.HistoryRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in from settings, back up and restore the progress, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AdsHelper prefs;
    private FitnessActivity main;

    @Before
    public void setUp() throws Exception {
        prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putString("ST_LANGUAGE", "en_US").putBoolean("FIRST_SETUP_DONE", true).commit();
        FirebaseAuth.getInstance().signOut();
        FeatureFlags.getInstance().set("enable_sync", true);
        setPlayServices(true);
    }

    @After
    public void syncOff() {
        FeatureFlags.getInstance().set("enable_sync", false);
        FirebaseAuth.getInstance().signOut();
    }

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FirebaseUser signUp(String email) {
        return FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret").getResult().getUser();
    }

    private SettingFragment openSettings() {
        main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingFragment);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        host.getChildFragmentManager().executePendingTransactions();
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static CustomPreference backup(SettingFragment settings) {
        return (CustomPreference) settings.findPreference("BACK_UP");
    }

    /** BACK_UP while signed out opens the login sheet; its sign-in button launches the sign-in screen. */
    private ShadowActivity.IntentForResult openSignIn(SettingFragment settings) {
        backup(settings).performClick();
        idle();
        PreviewHeaderFragment sheet = (PreviewHeaderFragment) settings.getParentFragmentManager().findFragmentByTag("log_in");
        assertNotNull("the login sheet opens", sheet);
        ((View) sheet.binding.signInButton).performClick();
        idle();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static Object read(String path) {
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
    public void signInFromSettingsShowsTheAccount() {
        SettingFragment settings = openSettings();
        assertTrue(backup(settings).isVisible());
        ShadowActivity.IntentForResult signIn = openSignIn(settings);
        assertNotNull("the sign-in screen is launched", signIn);

        FirebaseUser user = signUp("ann@example.com");
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("ann@example.com", backup(settings).getSummary().toString());
        assertTrue(backup(settings).isLoggedIn);
        assertTrue(prefs.preferences.getLong("BACKUP_TIME", 0) > 0);
        assertEquals(user, backup(settings).accountListener.target);
    }

    @Test
    public void signInFailsOrIsRefusedWithoutAUser() {
        SettingFragment settings = openSettings();
        ShadowActivity.IntentForResult signIn = openSignIn(settings);
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(main.getString(R.string.text_sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(backup(settings).isLoggedIn);

        // Play services reported unavailable: no sign-in screen, a message instead
        setPlayServices(false);
        assertNull(openSignIn(settings));
        assertEquals("Device not support!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backUpWritesProgressDietMarksAndHistory() throws Exception {
        FirebaseUser user = signUp("bob@example.com");
        HistoryItem workout = new HistoryItem();
        workout.setName("Abs");
        workout.setCalories(45);
        HistoryRepository history = HistoryRepository.getInstance(RuntimeEnvironment.getApplication());
        HistoryRepository.executor.submit(() -> history.insertHistory(workout)).get();
        prefs.setCompletedDays(1, 5);
        prefs.setCompletedDays(879, 3);
        prefs.setCompletedDays(7, 2);
        prefs.setDayDone(3, true);
        SettingFragment settings = openSettings();
        assertTrue(backup(settings).isLoggedIn);

        backup(settings).performClick();
        HistoryRepository.executor.submit(() -> { }).get();
        idle();
        assertTrue(prefs.preferences.getLong("BACKUP_TIME", 0) > 0);
        assertEquals("Abs", read(user.getUid() + "/history/" + workout.getId() + "/name"));
        assertEquals(5L, read(user.getUid() + "/programs/1"));
        assertEquals(3L, read(user.getUid() + "/programs/879"));
        // only the listed programs are synced
        assertNull(read(user.getUid() + "/programs/7"));
        assertEquals(Boolean.TRUE, read(user.getUid() + "/diet/3"));
    }

    @Test
    public void signInRestoresTheBackedUpProgress() throws Exception {
        FirebaseUser user = signUp("cy@example.com");
        DatabaseReference programs = FirebaseDatabase.getInstance().getReference().child(user.getUid()).child("programs");
        programs.child("1").setValue(12);
        programs.child("880").setValue(4);
        FirebaseAuth.getInstance().signOut();

        SettingFragment settings = openSettings();
        ShadowActivity.IntentForResult signIn = openSignIn(settings);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("cy@example.com", "secret");
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(12, prefs.getCompletedDays(1));
        assertEquals(4, prefs.getCompletedDays(880));

        // a cancelled read is only logged
        java.lang.reflect.Constructor<DatabaseError> error = DatabaseError.class.getDeclaredConstructor(int.class, String.class);
        error.setAccessible(true);
        new UserProgressListener(main).onCancelled(error.newInstance(-3, "Permission denied"));
        assertTrue(ShadowLog.getLogsForTag("HAHA").stream().anyMatch(log -> "loadUserProgress:onCancelled".equals(log.msg)));
        assertEquals(12, prefs.getCompletedDays(1));
    }

    @Test
    public void signOutAfterConfirmingShowsTheSignedOutState() {
        signUp("dee@example.com");
        SettingFragment settings = openSettings();
        View list = settings.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        View account = find(list, R.id.img_account);
        assertNotNull("the account button shows", account);
        assertEquals(View.VISIBLE, account.getVisibility());

        account.performClick();
        idle();
        ProfileFragment sheet = (ProfileFragment) settings.getParentFragmentManager().findFragmentByTag("logout");
        assertNotNull("the profile sheet opens", sheet);
        assertEquals("dee@example.com", ((TextView) sheet.binding.subtitleText).getText().toString());

        ((View) sheet.binding.dialogButton).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(backup(settings).isLoggedIn);
        assertEquals(main.getString(R.string.backup_summary), backup(settings).getSummary().toString());
        assertNull(settings.getParentFragmentManager().findFragmentByTag("logout"));
    }
}
