/*
 * Robolectric tests that walk the first start of the app: the language screen, the onboarding
 * pager, the five-step profile setup, and the splash screen's routing before and after setup is
 * finished. Each test builds its screen, drives it with clicks or direct field writes, then checks
 * the values saved in AdsHelper's preferences and the class name of the next started activity,
 * which the next helper reads. The reminder store is cleared before each test. The default locale
 * and the "enable_skip" flag are put back after each test, so a test that changes them cannot
 * affect the others.
 */
package com.talnotec.homeworkouts;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnotec.homeworkouts.activity.SplashActivity;
import com.talnotec.homeworkouts.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;
import com.talnotec.homeworkouts.model.SummaryRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import config.FeatureFlags;
import data.ReminderDao;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First run: language, onboarding, the five-step setup, and the start after it. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Captured when the test instance is built, so that restore can undo any change a picked
     * language makes to the default locale.
     */
    private final Locale startLocale = Locale.getDefault();

    @org.junit.Before
    public void freshReminderStore() throws Exception {
        // Clears the reminder store before each test, so that the reminder rows read in the setup
        // test come only from that test's own run.
        SettingsTest.forgetReminderStore();
    }

    @After
    public void restore() {
        // ButterKnife's click debouncing re-enables clicks through a post on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Locale.setDefault(startLocale);
        // skipShowsOnlyWithTheFlagAndOpensSetup turns the flag off. The other onboarding tests
        // expect the skip link to be visible, which needs the flag back on.
        FeatureFlags.getInstance().set("enable_skip", true);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AdsHelper prefs() {
        return AdsHelper.getInstance(app());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(android.app.Activity activity) {
        // Each call takes the next entry from the shadow's queue of started activities, so two
        // calls in a row read two different starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails here with a clear message instead of a NullPointerException on the next line when
        // nothing was started.
        assertNotNull("a screen is started", intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void pickingALanguageSavesItAndOpensOnboarding() {
        LanguageFirstOpenActivity activity = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        idle();
        ImageView done = activity.findViewById(R.id.imgDone);
        // The done icon stays invisible until a row is picked, and in tests the native ad area is
        // gone.
        assertEquals(View.INVISIBLE, done.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAdNative).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rcLanguage);
        // Only the RecyclerView's laid-out children are searched, so the "Deutsch" row must be
        // inside the first screenful of the list.
        View germanRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_language_name);
            if ("Deutsch".contentEquals(name.getText())) germanRow = list.getChildAt(i);
        }
        assertNotNull(germanRow);
        germanRow.performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();

        // The picked language is saved as a language and country tag, "de_DE", under ST_LANGUAGE.
        assertEquals("de_DE", prefs().preferences.getString("ST_LANGUAGE", ""));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Builds the onboarding screen from the intent that was actually started, so the check
        // proves that the saved language changes that screen's resources to German.
        BoardingActivity boarding = Robolectric.buildActivity(BoardingActivity.class, intent).setup().get();
        assertEquals("de", boarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void doneWithoutAPickSavesNothingButMovesOn() {
        LanguageFirstOpenActivity activity = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        activity.findViewById(R.id.imgDone).performClick();
        // With no pick the key is never written, so the read falls back to the empty default, yet
        // done still moves on to onboarding.
        assertEquals("", prefs().preferences.getString("ST_LANGUAGE", ""));
        assertEquals(BoardingActivity.class.getName(), next(activity));
    }

    @Test
    public void onboardingPagesGoForwardBackAndEndInSetup() {
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.vpOnboard);
        // The pager has five pages, and Next moves one page at a time.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAdNative).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSkip).getVisibility());
        TextView title = pager.getChildAt(0).findViewById(R.id.tvOnboardTitle);
        assertEquals(activity.getString(activity.titleIds[0]), title.getText().toString());

        View nextButton = activity.findViewById(R.id.tvNext);
        nextButton.performClick();
        nextButton.performClick();
        // Idling lets the pager settle on its new page before the current item is read.
        idle();
        assertEquals(2, pager.getCurrentItem());
        // On a page after the first, back goes one page back instead of leaving the screen.
        activity.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        // From page 1, three Next clicks reach page 4, the last page, and no screen has been
        // started yet.
        for (int i = 0; i < 3; i++) nextButton.performClick();
        idle();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        // Only a Next on the last page starts the setup screen, and it also finishes the
        // onboarding screen.
        nextButton.performClick();
        assertEquals(UserFirstSetupActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipShowsOnlyWithTheFlagAndOpensSetup() {
        // The flag is on here because restore sets it back after every test.
        BoardingActivity shown = Robolectric.buildActivity(BoardingActivity.class).setup().get();
        shown.findViewById(R.id.tvSkip).performClick();
        assertEquals(UserFirstSetupActivity.class.getName(), next(shown));

        FeatureFlags.getInstance().set("enable_skip", false);
        BoardingActivity hidden = Robolectric.buildActivity(BoardingActivity.class).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.tvSkip).getVisibility());
    }

    private static void pick(UserFirstSetupActivity activity, int pickerId, int value) {
        NumberPicker picker = activity.findViewById(pickerId);
        int old = picker.getValue();
        // NumberPicker.setValue does not fire the value-change listener. The helper calls the
        // listener itself with the old and new value, as a user scroll would.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void setupStoresTheProfileSetsTheReminderAndOpensTheMainScreen() {
        // With the permission already granted, the last Next saves at once and does not stop to
        // ask for the permission.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        View nextButton = activity.findViewById(R.id.btn_setup_next);
        TextView step = activity.findViewById(R.id.tv_setup_step);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAdNative).getVisibility());

        activity.findViewById(R.id.lnFemale).performClick();
        nextButton.performClick();
        // The steps run in order: gender, age, units with weight and height, push-up level, then
        // reminder time. Each Next leaves one step.
        pick(activity, R.id.npYearOld, 33);
        nextButton.performClick();
        ((RadioButton) activity.findViewById(R.id.rb_unit_metric)).performClick();
        pick(activity, R.id.npWeight1, 72);
        pick(activity, R.id.npHeight1, 181);
        nextButton.performClick();
        assertTrue(step.getText().toString().endsWith("4/5"));
        ((RadioButton) activity.findViewById(R.id.rb_push_level_2)).performClick();
        nextButton.performClick();
        pick(activity, R.id.npkHour, 7);
        pick(activity, R.id.npkMinute, 45);
        nextButton.performClick();

        AdsHelper prefs = prefs();
        // Female is stored as the string "1", and the age is also stored as a string.
        assertEquals("1", prefs.preferences.getString("USER_GENDER", ""));
        assertEquals("33", prefs.preferences.getString("USER_AGE", ""));
        assertEquals(72f, prefs.preferences.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(181f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertTrue(prefs.isMetric());
        assertEquals(2, prefs.getPushUpLevel());
        assertTrue(prefs.isSetupDone());

        List<SummaryRecord> reminders = ReminderDao.getInstance(app()).getAll();
        SummaryRecord reminder = reminders.get(0);
        // Picks the reminder row with the greatest amount, so only one row's label and limit are
        // checked.
        for (SummaryRecord row : reminders) if (row.amount > reminder.amount) reminder = row;
        assertEquals("07:45", reminder.label);
        assertEquals(127, reminder.limit);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        Calendar at = Calendar.getInstance();
        // The next alarm's trigger time is read in the default time zone and must fall at the
        // picked 07:45.
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));

        assertEquals(FitnessActivity.class.getName(), next(activity));
    }

    @Test
    public void imperialWeightIsStoredInKilogramsAndHeightInCentimetres() {
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        View nextButton = activity.findViewById(R.id.btn_setup_next);
        // The first two Next clicks leave gender and age at their defaults and reach the body
        // step, which is stepIndex 2.
        nextButton.performClick();
        nextButton.performClick();
        ((RadioButton) activity.findViewById(R.id.rb_unit_imperial)).performClick();
        pick(activity, R.id.npWeight1, 154);
        // Imperial height uses two pickers: feet in npHeight1 and inches in npHeight2.
        pick(activity, R.id.npHeight1, 5);
        pick(activity, R.id.npHeight2, 10);
        nextButton.performClick();
        assertEquals(3, activity.stepIndex);
        // 154 lb × 0.4536 ≈ 69.85 kg, and 5 ft 10 in = 70 in × 2.54 = 177.8 cm. Both are stored in
        // metric even though imperial is kept as the unit choice.
        assertEquals(69.85f, prefs().preferences.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(177.8f, prefs().preferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertFalse(prefs().isMetric());
    }

    @Test
    public void outOfRangeBodyValuesAreRefusedAndTheStepStays() {
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        View nextButton = activity.findViewById(R.id.btn_setup_next);
        nextButton.performClick();
        nextButton.performClick();
        // Writes userData directly instead of using a picker, so a value outside the allowed range
        // reaches the check made when Next is clicked.
        activity.userData.weight = 210f;
        nextButton.performClick();
        assertEquals(2, activity.stepIndex);
        // The refusal toast names the rejected weight, and stepIndex stays on the body step.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("210"));
        activity.userData.weight = 70f;
        // A valid weight with a height of 60 is still refused, and because no Next got past the
        // check, no weight was saved.
        activity.userData.height = 60f;
        nextButton.performClick();
        assertEquals(2, activity.stepIndex);
        assertFalse(prefs().preferences.contains("CURRENT_WEIGHT"));
    }

    private static String splashGoesTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash screen's delayed work for up to ten seconds of simulated time, then
        // reads where it went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return next(splash);
    }

    @Test
    public void onceSetupIsDoneALaterStartGoesStraightToTheMainScreen() {
        // With a language already stored but setup not done, the splash screen skips the language
        // screen and opens onboarding.
        prefs().editor.putString("ST_LANGUAGE", "en_US").commit();
        assertEquals(BoardingActivity.class.getName(), splashGoesTo());
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        // Jumps straight to the last step, the reminder step, so that its Next is the final one.
        activity.stepIndex = 4;
        activity.findViewById(R.id.btn_setup_next).performClick();
        // Without the notification permission the last Next asks for it; setup ends on the answer.
        assertFalse(prefs().isSetupDone());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denied answer, -1, still ends setup and opens the main screen. After that, a fresh
        // splash goes straight to the main screen.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{-1});
        assertEquals(FitnessActivity.class.getName(), next(activity));
        assertEquals(FitnessActivity.class.getName(), splashGoesTo());
    }
}
