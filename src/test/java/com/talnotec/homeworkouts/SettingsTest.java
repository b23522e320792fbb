/*
 * Drives the settings tab, the workout reminder list with its alarms and receivers, and the
 * lock-screen activity through Robolectric. Each test checks stored preferences, database rows,
 * scheduled alarms, notifications or the intents an action starts. Before each test the two
 * singleton stores are dropped. After each test the main looper is drained, and the default locale
 * and night mode, which are static, are put back. Reminder rows are SummaryRecord objects: label
 * holds the time as HH:mm, limit a mask of weekdays, and offset an on or off flag.
 */
package com.talnotec.homeworkouts;

import android.app.Application;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.talnotec.homeworkouts.activity.ui.locknotify.LockScreenActivity;
import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;
import com.talnotec.homeworkouts.receiver.BootReceiver;
import com.talnotec.homeworkouts.service.BootService;
import com.talnotec.homeworkouts.service.ReminderService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;
import java.util.List;
import data.ReminderDao;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.homeworkouts.activity.PolicyActivity;
import com.talnotec.homeworkouts.activity.SplashActivity;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import app.dialog.RatingDialogFragment;
import helper.AdsHelper;
import app.fitness.callbacks.HealthConnectFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings tab, workout reminders and the lock-screen prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read when the test instance is built, which JUnit does once per test method, so restore can
     * reset Locale's default after any test that changes it.
     */
    private final Locale startLocale = Locale.getDefault();
    /**
     * Set by openSettings and openReminders; nextStarted and alarms read it, so one of those must
     * run before either is used.
     */
    private FitnessActivity activity;

    /** The reminder store is a process-wide singleton; each test has a new app and data dir. */
    static void forgetReminderStore() throws Exception {
        // Clears the static field named instance on each class; getDeclaredField throws if either
        // class lacks that field, which fails the test before its body runs.
        for (Class<?> type : new Class<?>[]{ReminderDao.class, e.g.a.i.WorkoutDatabase.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Runs before every test, including the receiver and boot tests that reach ReminderDao
     * directly without opening a screen.
     */
    @org.junit.Before
    public void freshReminderStore() throws Exception {
        forgetReminderStore();
    }

    @After
    public void restore() {
        // ButterKnife's click debouncing re-enables clicks through a post on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Locale's default is JVM-wide, so without this a changed language would carry into later
        // tests.
        Locale.setDefault(startLocale);
        // The default night mode is a static AppCompat setting that outlives the activity;
        // MODE_NIGHT_UNSPECIFIED puts it back to its starting value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the tasks already due on the paused main looper, but not delayed ones; the language
     * test uses idleFor for those.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen and taps the Settings tab. */
    private SettingFragment openSettings() {
        AdsHelper prefs = AdsHelper.getInstance(app());
        // The language is fixed to en_US before the activity starts, and commit writes it
        // synchronously rather than in the background.
        prefs.editor.putString("ST_LANGUAGE", "en_US").commit();
        prefs.setSetupDone(true);
        activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        // Selecting the tab goes through the navigation component, whose fragment transaction only
        // runs when the looper is idled on the next line.
        tabs.setSelectedItemId(R.id.settingFragment);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination on
        // screen; the assert fails the test if the tab did not switch to settings.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SettingFragment);
        return (SettingFragment) shown;
    }

    private static Preference click(SettingFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        // The key is the assertion message, so a failure names the missing preference.
        assertNotNull(key, preference);
        preference.performClick();
        // Lets click handlers that post work, such as showing a dialog fragment, finish before the
        // caller checks the result.
        idle();
        return preference;
    }

    private Intent nextStarted() {
        // Each call removes the intent from Robolectric's queue of started activities, so
        // consecutive calls return consecutive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", intent);
        return intent;
    }

    @Test
    public void themeSetsTheNightMode() {
        SettingFragment settings = openSettings();
        ListPreference theme = settings.findPreference("THEME");
        // setValue writes the value to the shared preferences; the night mode is expected to
        // follow at once, without recreating the screen.
        theme.setValue("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void savedThemeIsAppliedAtTheNextStart() {
        // Each pair is a stored value and the mode it must map to: dark to 2 (MODE_NIGHT_YES),
        // light to 1 (MODE_NIGHT_NO), system to -1 (MODE_NIGHT_FOLLOW_SYSTEM).
        for (String[] theme : new String[][]{{"dark", "2"}, {"light", "1"}, {"system", "-1"}}) {
            AdsHelper.getInstance(app()).editor.putString("THEME", theme[0]).commit();
            // Resetting to unspecified first means a pass cannot come from the mode left by the
            // previous round.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            // Calling the application's onCreate again replays a cold start, where the saved THEME
            // must be applied.
            app().onCreate();
            assertEquals(theme[0], Integer.parseInt(theme[1]), AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void languageIsSavedAndTheAppRestartsInIt() {
        SettingFragment settings = openSettings();
        ListPreference language = settings.findPreference("ST_LANGUAGE");
        language.setValue("de_DE");
        // Reading ST_LANGUAGE back from the app's preferences shows the choice was stored, not
        // only shown.
        assertEquals("de_DE", AdsHelper.getInstance(app()).preferences.getString("ST_LANGUAGE", ""));
        Intent restart = nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Only the NEW_TASK and CLEAR_TASK bits are masked and compared, so other flags do not
        // fail the test, but both bits must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Advances the paused main looper's clock by ten seconds, running delayed work on the
        // splash without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(FitnessActivity.class.getName(), main.getComponent().getClassName());
        FitnessActivity restarted = Robolectric.buildActivity(FitnessActivity.class, main).setup().get();
        // Building the main screen from the splash's intent shows the saved de_DE value reaching
        // the resource configuration as language de.
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void rateFeedbackAndShare() {
        SettingFragment settings = openSettings();
        click(settings, "ST_RATE");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rate") instanceof RatingDialogFragment);

        click(settings, "ST_FEEDBACK");
        // Feedback goes through a chooser; the SENDTO intent sits in its EXTRA_INTENT and carries
        // a mailto URI.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:feedback@mail.example", email.getData().toString());

        click(settings, "ST_SHARE");
        // Sharing also goes through a chooser; the inner SEND intent carries plain text with the
        // store page built from the running package name.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textToSpeechSettingsAndVoiceData() {
        SettingFragment settings = openSettings();
        click(settings, "TTS_ENGINE");
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted().getAction());
        click(settings, "TTS_INSTALL_VOICE");
        Intent install = nextStarted();
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", install.getAction());
        // The install intent names one engine package, so it only resolves where that engine
        // exists; the next test covers the case where nothing handles it.
        assertEquals("com.google.android.tts", install.getPackage());
    }

    @Test
    public void missingVoiceInstallerIsOnlyLogged() {
        SettingFragment settings = openSettings();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, as on a device without the engine.
        shadowOf(app()).checkActivities(true);
        click(settings, "TTS_INSTALL_VOICE");
        // The failed start leaves no started activity, and the click must not crash the test.
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean logged = false;
        // The failure is looked for under the log tag HAHA; the loop ORs a match over every entry,
        // since other messages may share the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HAHA")) {
            logged |= item.msg.startsWith("Failed to install TTS data");
        }
        assertTrue(logged);
    }

    @Test
    public void privacyPolicyShowsTheText() {
        SettingFragment settings = openSettings();
        click(settings, "PRIVACY_POLICY");
        Intent intent = nextStarted();
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        android.widget.TextView text = policy.findViewById(R.id.tv_policy);
        assertEquals(policy.getString(R.string.policy_text), text.getText().toString());
    }

    @Test
    public void healthConnectDialogOpensTheStorePageOrCloses() {
        SettingFragment settings = openSettings();
        // Tapping the switch must not turn it on: the switch and the stored SYNC_FIT both stay
        // false, and a Health Connect dialog appears instead.
        SwitchPreference sync = (SwitchPreference) click(settings, "SYNC_FIT");
        assertFalse(sync.isChecked());
        assertFalse(AdsHelper.getInstance(app()).preferences.getBoolean("SYNC_FIT", false));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("health_connect");
        assertTrue(dialog instanceof HealthConnectFragment);
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        android.widget.TextView message = shown.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.health_connect_message), message.getText().toString());
        // The positive button opens the store page through a market URI, and the following assert
        // expects the dialog to stay open.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.google.android.apps.healthdata", nextStarted().getData().toString());
        assertTrue(shown.isShowing());
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal only shows after the looper runs, so isShowing is checked after idling.
        idle();
        assertFalse(shown.isShowing());
    }

    // ---- Workout reminders (job 8): the reminder list hosted in the main screen ----

    private ReminderFragment openReminders() {
        SQLiteDatabase db = (SQLiteDatabase) ReminderDao.getInstance(app()).database;
        // Every row of the reminder table is deleted so each test starts from an empty list.
        db.delete("reminder", null, null);
        activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ReminderFragment reminders = new ReminderFragment();
        // The fragment is added over the whole content area with commitNow, so its views exist
        // when this returns, without using the navigation graph.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reminders).commitNow();
        idle();
        return reminders;
    }

    private ShadowAlarmManager alarms() {
        // Reads alarms from the activity's AlarmManager; the receiver tests read the one from the
        // application context instead.
        return shadowOf(activity.getSystemService(AlarmManager.class));
    }

    private static SummaryRecord onlyReminder() {
        List<SummaryRecord> rows = ReminderDao.getInstance(app()).getAll();
        // Asserts there is exactly one row, so callers check the count and get the row in one
        // step.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View row(ReminderFragment reminders, int position) {
        // Idling first lets the list lay out rows after the adapter changed; getChildAt counts
        // laid-out child views, which matches the position for the first rows.
        idle();
        return reminders.mReminderRc.getChildAt(position);
    }

    /**
     * Turns an alarm's trigger time into a Calendar in the default zone so hour, minute and
     * weekday can be read.
     */
    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void addAReminderAtAPickedTimeForEveryDay() {
        ReminderFragment reminders = openReminders();
        // With no reminders stored, the example row is offered.
        assertEquals(View.VISIBLE, reminders.mReminderExample.getVisibility());
        activity.findViewById(R.id.fb_add_reminder).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the time opens a second dialog; accepting it unchanged gives limit 127.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        SummaryRecord stored = onlyReminder();
        assertEquals("06:15", stored.label);
        // 127 is binary 1111111, one bit for each of the seven weekdays; offset 1 marks the
        // reminder as on.
        assertEquals(127, stored.limit);
        assertEquals(1, stored.offset);
        TextView days = row(reminders, 0).findViewById(R.id.reminder_days);
        assertEquals("Every day", days.getText().toString());
        assertEquals(View.GONE, reminders.mReminderExample.getVisibility());
        // The next alarm must fire at the picked 06:15 local time, on whichever day that falls
        // next.
        Calendar next = at(alarms().peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(6, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, next.get(Calendar.MINUTE));
    }

    @Test
    public void chooseTheDaysOfAReminder() {
        ReminderFragment reminders = openReminders();
        reminders.mReminderExample.performClick();
        row(reminders, 0).findViewById(R.id.reminder_edit).performClick();
        idle();
        AlertDialog dayDialog = latestDialog();
        ListView dayList = dayDialog.getListView();
        // Every day is ticked; untick all but Monday (0) and Wednesday (2).
        for (int day : new int[]{1, 3, 4, 5, 6}) dayList.performItemClick(null, day, day);
        dayDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // With Monday as bit 0 and Wednesday as bit 2 the mask is 1 + 4 = 5, and the row lists the
        // days with a trailing separator.
        assertEquals(5, onlyReminder().limit);
        TextView days = row(reminders, 0).findViewById(R.id.reminder_days);
        assertEquals("Mon, Wed, ", days.getText().toString());
        // Only one alarm is armed, for the next chosen day, so its weekday is Monday or Wednesday
        // depending on when the test runs.
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
        assertEquals(1, set.size());
        int weekday = at(set.get(0).getTriggerAtMs()).get(Calendar.DAY_OF_WEEK);
        assertTrue(weekday == Calendar.MONDAY || weekday == Calendar.WEDNESDAY);
    }

    @Test
    public void switchAReminderOffAndOn() {
        ReminderFragment reminders = openReminders();
        reminders.mReminderExample.performClick();
        // Tapping the example adds an enabled reminder and arms one alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
        android.widget.Switch enabled = row(reminders, 0).findViewById(R.id.reminderSwitch);
        assertTrue(enabled.isChecked());
        // Switching off writes offset 0 and cancels the alarm; switching on writes 1 and arms it
        // again, so the alarm count follows the switch.
        enabled.performClick();
        assertEquals(0, onlyReminder().offset);
        assertEquals(0, alarms().getScheduledAlarms().size());
        enabled.performClick();
        assertEquals(1, onlyReminder().offset);
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void deleteAReminderAfterConfirming() {
        ReminderFragment reminders = openReminders();
        reminders.mReminderExample.performClick();
        row(reminders, 0).findViewById(R.id.reminder_delete).performClick();
        AlertDialog confirm = latestDialog();
        // The negative button cancels the delete, and the row stays.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, ReminderDao.getInstance(app()).getAll().size());
        row(reminders, 0).findViewById(R.id.reminder_delete).performClick();
        // Confirming removes the row and the alarm armed for it.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ReminderDao.getInstance(app()).getAll().isEmpty());
        assertEquals(0, reminders.adapter.b());
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void addTheExampleReminder() {
        ReminderFragment reminders = openReminders();
        // The example reminder is fixed at 08:00 on every day, so its alarm's hour is 8.
        reminders.mReminderExample.performClick();
        SummaryRecord example = onlyReminder();
        assertEquals("08:00", example.label);
        assertEquals(127, example.limit);
        TextView time = row(reminders, 0).findViewById(R.id.reminder_time);
        assertEquals("08:00", time.getText().toString());
        assertEquals(8, at(alarms().peekNextScheduledAlarm().getTriggerAtMs()).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aFiredReminderNotifiesAndOpensTheApp() {
        // No screen is opened here; the table is cleared and a row is inserted and scheduled
        // directly.
        SQLiteDatabase db = (SQLiteDatabase) ReminderDao.getInstance(app()).database;
        db.delete("reminder", null, null);
        SummaryRecord daily = new SummaryRecord();
        daily.label = "09:30";
        daily.limit = 127;
        daily.offset = 1;
        daily.amount = ReminderDao.getInstance(app()).insert(daily);
        AlarmReceiver.schedule(app(), daily);
        ShadowAlarmManager appAlarms = shadowOf(app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = appAlarms.getNextScheduledAlarm();
        // The intent saved in the alarm's PendingIntent is what the system would deliver, so
        // passing it to onReceive replays the alarm going off.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), fired);

        // The first posted notification is checked for its title and for a content intent that
        // opens the main screen.
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Time to Workout!", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FitnessActivity.class.getName(), open.getComponent().getClassName());
        // A daily reminder is armed again (the fired alarm was taken off the queue above).
        ShadowAlarmManager.ScheduledAlarm again = appAlarms.peekNextScheduledAlarm();
        // The alarm armed again for the daily reminder must carry the same 09:30 time in
        // EXTRA_TIME.
        assertEquals("09:30", shadowOf(again.operation).getSavedIntent().getStringExtra(AlarmReceiver.EXTRA_TIME));
    }

    @Test
    public void aOneTimeReminderIsTurnedOffAfterItFires() {
        SQLiteDatabase db = (SQLiteDatabase) ReminderDao.getInstance(app()).database;
        db.delete("reminder", null, null);
        SummaryRecord once = new SummaryRecord();
        once.label = "10:00";
        // limit 0 selects no weekday, which this test treats as a reminder that fires once.
        once.limit = 0;
        once.offset = 1;
        once.amount = ReminderDao.getInstance(app()).insert(once);
        AlarmReceiver.schedule(app(), once);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), fired);

        // The receiver hands this case to ReminderService; building the service and calling
        // onHandleIntent directly runs that work on the test thread.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(ReminderService.class.getName(), service.getComponent().getClassName());
        ReminderService reminderService = Robolectric.buildService(ReminderService.class, service).create().get();
        reminderService.onHandleIntent(service);
        // Once the service has run, the row must be switched off.
        assertEquals(0, onlyReminder().offset);
    }

    @Test
    public void afterARebootTheEnabledRemindersAreArmedAgain() {
        SQLiteDatabase db = (SQLiteDatabase) ReminderDao.getInstance(app()).database;
        db.delete("reminder", null, null);
        for (String time : new String[]{"07:00", "19:00"}) {
            SummaryRecord reminder = new SummaryRecord();
            reminder.label = time;
            reminder.limit = 127;
            // Only 07:00 is on; 19:00 has offset 0 and must not be armed.
            reminder.offset = time.equals("07:00") ? 1 : 0;
            ReminderDao.getInstance(app()).insert(reminder);
        }
        // The boot receiver starts BootService, which is then built and run on the test thread
        // like the reminder service.
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(BootService.class.getName(), start.getComponent().getClassName());
        BootService boot = Robolectric.buildService(BootService.class, start).create().get();
        boot.onHandleIntent(start);

        List<ShadowAlarmManager.ScheduledAlarm> set =
                shadowOf(boot.getBaseContext().getSystemService(AlarmManager.class)).getScheduledAlarms();
        // A single alarm at hour 7 shows that only enabled rows are armed again.
        assertEquals(1, set.size());
        assertEquals(7, at(set.get(0).getTriggerAtMs()).get(Calendar.HOUR_OF_DAY));
    }

    // ---- Lock-screen prompt (job 9) ----

    @Test
    public void lockScreenShowsTheClockAndOpensTheApp() {
        // The keyguard reports locked before the lock screen is created.
        shadowOf(app().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        idle();
        TextView clock = lock.findViewById(R.id.tv_clock);
        // The clock is compared with the activity's own timeFormat applied to the current time, so
        // the expected text follows whatever that format is.
        assertEquals(lock.timeFormat.format(new java.util.Date()), clock.getText().toString());
        assertFalse(((TextView) lock.findViewById(R.id.txt_lock_date)).getText().toString().isEmpty());
        for (int id : new int[]{R.id.img_lock_icon, R.id.btn_unlock, R.id.lnLockWidget}) {
            // Each clickable view gets a fresh activity, because a click is expected to finish the
            // one it is on.
            LockScreenActivity screen = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            screen.findViewById(id).performClick();
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
        // Back must finish the first lock screen without starting anything.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }
}
