/*
 * Tests for the workout report, the report tab's BMI and weight controls, the history calendar and
 * list, and the weekly goal. Each test seeds the history store on HistoryRepository.executor and
 * waits on the future, so rows exist before any screen opens. It then builds the activity or opens
 * a bottom-navigation tab through openTab and calls settle() until queries finish and their
 * results reach the main thread. The today field is the current epoch day in UTC, the same day
 * scale used for workout dates, weight_log rows and calendar dots. Numbers asserted on screens are
 * derived from the seeded values, and the traces sit beside each assertion.
 */
package com.talnotec.homeworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;
import com.talnotec.homeworkouts.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.UserObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import dialog.WeightInputFragment;
import helper.AdsHelper;
import repository.HistoryRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report after a workout, BMI and weight on the report tab, history and the weekly goal. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    private AdsHelper prefs;
    private HistoryRepository repository;
    /**
     * Whole days since the epoch in UTC, computed once per test instance; addWorkout dates and
     * weight_log dates use this same scale.
     */
    private final long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

    @Before
    public void setUp() {
        prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putString("ST_LANGUAGE", "en_US").putBoolean("FIRST_SETUP_DONE", true).commit();
        // The repository is a singleton bound to the application, so the tests share it with the
        // screens under test.
        repository = HistoryRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the history store's executor finish its queries and the main looper deliver them. */
    private void settle() throws Exception {
        // Three rounds cover a chain in which a query runs on the executor, its result is posted
        // to the main looper, and an observer there starts another query. In each round, get() on
        // the empty task blocks until the executor reaches it, then the looper is drained.
        for (int i = 0; i < 3; i++) {
            HistoryRepository.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void addWorkout(String name, long day, int seconds, int kcal) throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        item.setDate(day);
        // The start time is one hour (3,600,000 ms) after UTC midnight of that day, so it falls
        // inside the day given as the date; day 20000 gives 1,728,000,000,000 + 3,600,000 ms.
        item.setStartTime(TimeUnit.DAYS.toMillis(day) + 3600_000L);
        item.setDuration(seconds);
        item.setCalories(kcal);
        item.setPassed(true);
        // Running the insert on the executor and waiting on get() puts the row in place before the
        // caller continues. A failed insert surfaces here as an ExecutionException.
        HistoryRepository.executor.submit(() -> repository.insertHistory(item)).get();
    }

    private <T extends Fragment> T openTab(FitnessActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // Running pending transactions makes the newly navigated fragment primary before it is
        // read. The unchecked cast only fails where the caller assigns the result to a wrong
        // fragment type.
        host.getChildFragmentManager().executePendingTransactions();
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private FitnessActivity openMain() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void reportAfterWorkoutShowsChartsTotalsAndStandardWeight() throws Exception {
        // A height of 180 cm, and weights shown in pounds rather than kilograms.
        prefs.editor.putFloat("CURRENT_HEIGHT", 180f).putBoolean("WEIGHT_UNIT_KG", false).commit();
        addWorkout("Full body", today - 1, 600, 120);
        addWorkout("Abs", today, 300, 45);
        HistoryRepository.executor.submit(() -> repository.insertWeight(new UserObject(today, 70f, 180f))).get();
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        ReportActivity report = controller.get();
        settle();

        // 1.8 m * 1.8 m * 22.9 = 74.2 kg = 163.6 lb
        assertTrue(((TextView) report.binding.standardWeightText).getText().toString().endsWith(" 163.6lb"));
        // Two workouts were seeded, one yesterday and one today.
        assertEquals("2", ((TextView) report.binding.workoutText).getText().toString());
        // 120 + 45 = 165 kcal.
        assertEquals("165", ((TextView) report.binding.kcalText).getText().toString());
        // (600 + 300) s / 60 = 15 minutes.
        assertEquals("15", ((TextView) report.binding.timeText).getText().toString());
        // 70 kg / (1.8 m × 1.8 m) = 70 / 3.24 = 21.6.
        assertEquals("21.6", ((TextView) report.binding.bmiText).getText().toString());
        // One bar per workout day: yesterday and today.
        assertEquals(2, ((BarChart) report.binding.burnedChart).getData().getDataSets().get(0).getEntryCount());
        // One weight row was inserted, so the weight line has one point.
        assertEquals(1, ((LineChart) report.binding.weightChart).getData().getDataSets().get(0).getEntryCount());
        assertEquals(View.GONE, ((View) report.binding.adView).getVisibility());
        // west of UTC, a day on the burned chart's axis still reads as that day
        TimeZone zone = TimeZone.getDefault();
        try {
            // West of UTC, the UTC midnight of an epoch day is still the previous evening locally;
            // the label must stay on the same day and month, which shows the axis does not format
            // in the local zone.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            BarChart burned = (BarChart) Robolectric.buildActivity(ReportActivity.class).setup().get().binding.burnedChart;
            assertEquals("17/12", burned.getXAxis().label(java.time.LocalDate.of(2026, 12, 17).toEpochDay()));
        } finally {
            // Restoring the default zone in finally keeps a failure here from shifting dates in
            // later tests.
            TimeZone.setDefault(zone);
        }

        report.onBackPressed();
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportTabTogglesUnitsAndSavesWeightFromDialog() throws Exception {
        prefs.editor.putFloat("CURRENT_WEIGHT", 80f).putFloat("CURRENT_HEIGHT", 200f).commit();
        FitnessActivity main = openMain();
        ReportFragment tab = openTab(main, R.id.reportFragment);
        settle();
        // 80 kg / (2.0 m × 2.0 m) = 20.0.
        assertEquals("BMI: 20.0 (Kg/m2)", tab.binding.bmiText.getText().toString());
        assertEquals("80.0 kg", tab.binding.weightText.getText().toString());

        tab.binding.lbText.performClick();
        tab.binding.ftText.performClick();
        assertFalse(prefs.isWeightInKg());
        assertEquals(1, prefs.getHeightUnit());
        // 80 kg × 2.2046 = 176.4 lb.
        assertEquals("176.4 lb", tab.binding.weightText.getText().toString());
        // 200 cm / 30.48 = 6.56 ft, shown as 6.6.
        assertEquals("6.6 Ft", tab.binding.heightText.getText().toString());

        // Kilograms and centimetres are switched back before the dialog opens, so the typed 72 and
        // 180 are read in those units.
        tab.binding.kgText.performClick();
        tab.binding.cmText.performClick();
        tab.binding.weightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeightInputFragment dialog = (WeightInputFragment) tab.A().findFragmentByTag("enter_weight");
        assertNotNull("the weight dialog opens", dialog);
        dialog.binding.weightInput.setText("72");
        dialog.binding.heightInput.setText("180");
        dialog.getDialog().findViewById(R.id.btnDone).performClick();
        settle();

        assertEquals(72f, prefs.getCurrentWeight(), 0.01f);
        assertEquals(180f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        // 72 / (1.8 × 1.8) = 72 / 3.24 = 22.2.
        assertEquals("BMI: 22.2 (Kg/m2)", tab.binding.bmiText.getText().toString());
        assertEquals(1, ((LineChart) tab.binding.lineChart).getData().getDataSets().get(0).getEntryCount());
        // Reading weight_log directly checks that the dialog wrote one row keyed by today's epoch
        // day with the new weight.
        android.database.Cursor row = repository.database.rawQuery("SELECT date, weight FROM weight_log", null);
        assertTrue(row.moveToFirst());
        assertEquals(today, row.getLong(0));
        assertEquals(72f, row.getFloat(1), 0.01f);
        assertNull("the dialog closes", tab.A().findFragmentByTag("enter_weight"));

        openTab(main, R.id.weekGoalFragment);
        // Opening another tab must remove this fragment's observers from the shared settings
        // LiveData, or it would keep updating a view that is gone.
        assertFalse("leaving the tab drops its observers", ((LiveData<?>) tab.viewModel.settingsState.liveData).hasObservers());
    }

    @Test
    public void weightDialogRefusesValuesOutOfRangeAndConvertsUnits() throws Exception {
        FitnessActivity main = openMain();
        ReportFragment tab = openTab(main, R.id.reportFragment);
        settle();
        tab.binding.weightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeightInputFragment dialog = (WeightInputFragment) tab.A().findFragmentByTag("enter_weight");
        View done = dialog.getDialog().findViewById(R.id.btnDone);

        dialog.binding.weightInput.setText("14");
        done.performClick();
        // 14 is outside the accepted weight range, so nothing is saved.
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        dialog.binding.weightInput.setText("70");
        dialog.binding.heightInput.setText("251");
        done.performClick();
        // A valid weight paired with 251 cm is still refused as a whole because of the height.
        assertEquals("Invalid height", ShadowToast.getTextOfLatestToast());
        // Neither refused entry was stored; the current weight is still 65 kg.
        assertEquals(65f, prefs.getCurrentWeight(), 0.01f);

        // 154 lb and 6 ft are stored as 69.9 kg and 182.9 cm
        dialog.getDialog().findViewById(R.id.rbFemale).performClick();
        // The inch option switches the inputs to pounds and feet, and values are converted to
        // kilograms and centimetres on save.
        dialog.getDialog().findViewById(R.id.rbInch).performClick();
        dialog.binding.weightInput.setText("154");
        dialog.binding.heightInput.setText("6");
        done.performClick();
        settle();
        // 154 × 0.45359 = 69.85 kg.
        assertEquals(69.85f, prefs.getCurrentWeight(), 0.01f);
        // 6 × 30.48 = 182.88 cm.
        assertEquals(182.88f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
    }

    private static CalendarDay calendarDay(long epochDay) {
        // A UTC calendar maps an epoch day to the same date the history store used. The month is
        // passed exactly as Calendar returns it.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(TimeUnit.DAYS.toMillis(epochDay));
        return CalendarDay.from(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DATE));
    }

    private static List<DayViewDecorator> decorators(HistoryActivity history) throws Exception {
        // The decorator list is private in MaterialCalendarView, so reflection reads it to count
        // the dot decorators and query them.
        java.lang.reflect.Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        return (List<DayViewDecorator>) field.get(history.binding.calendarView);
    }

    @Test
    public void historyGroupsWorkoutsByDayAndClears() throws Exception {
        addWorkout("Full body", today - 2, 600, 120);
        addWorkout("Abs", today, 300, 45);
        addWorkout("Legs", today, 900, 150);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        settle();
        RecyclerView list = history.binding.recyclerView;
        // Measuring and laying out the list makes the RecyclerView create child views; without
        // this, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // two day headers and three rows
        assertEquals(5, history.adapter.b());
        assertEquals(View.GONE, ((View) history.binding.emptyText).getVisibility());
        TextView name = list.getChildAt(1).findViewById(R.id.history_name);
        assertNotNull(name);
        // Child 1 is the first row after the first header and holds the Abs workout's 45 kcal, so
        // today's group is listed first.
        assertEquals("45 kcal", ((TextView) list.getChildAt(1).findViewById(R.id.history_calo)).getText().toString());

        // a dot on each workout day
        List<DayViewDecorator> dots = decorators(history);
        // A single decorator marks every workout day, instead of one decorator per day.
        assertEquals(1, dots.size());
        assertTrue(dots.get(0).shouldDecorate(calendarDay(today)));
        assertTrue(dots.get(0).shouldDecorate(calendarDay(today - 2)));
        assertFalse(dots.get(0).shouldDecorate(calendarDay(today - 1)));
        // a workout saved while the screen is open: still one set of dots, now on that day too
        addWorkout("Yoga", today - 1, 300, 30);
        settle();
        dots = decorators(history);
        // Reloading after the new workout replaces the decorator rather than adding a second one.
        assertEquals(1, dots.size());
        assertTrue(dots.get(0).shouldDecorate(calendarDay(today - 1)));

        history.findViewById(R.id.history_clear).performClick();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clearing needs the positive button on the confirmation; dismissing the dialog would
        // leave history intact.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, history.adapter.b());
        assertEquals(View.VISIBLE, ((View) history.binding.emptyText).getVisibility());
        // After clearing, no decorator is left, so no day keeps a dot.
        assertTrue(decorators(history).isEmpty());
    }

    @Test
    public void setGoalStoresGoalAndFirstDay() {
        SetGoalActivity goal = Robolectric.buildActivity(SetGoalActivity.class, new Intent()).setup().get();
        NumberPicker days = (NumberPicker) goal.binding.goalPicker;
        NumberPicker first = (NumberPicker) goal.binding.firstDayPicker;
        assertEquals(1, days.getMinValue());
        assertEquals(7, days.getMaxValue());
        // The first-day picker's top value is 2, the same value saved as FIRST_DAY_OF_WEEK below.
        assertEquals(2, first.getMaxValue());
        days.setValue(3);
        // NumberPicker.setValue does not call the change listener, so the test calls it by hand
        // with the old and new values.
        shadowOf(days).getOnValueChangeListener().onValueChange(days, 5, 3);
        first.setValue(2);
        shadowOf(first).getOnValueChangeListener().onValueChange(first, 0, 2);

        ((View) goal.binding.buttonSave).performClick();
        // Saving writes the two picker values: a goal of 3 days a week, and first-day option 2.
        assertEquals(3, prefs.preferences.getInt("GOAL_OF_WEEK", 0));
        assertEquals(2, prefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(goal).getResultCode());
        assertTrue(goal.isFinishing());
    }

    @Test
    public void weekTabShowsProgressAndOpensGoalAndHistory() throws Exception {
        prefs.editor.putInt("GOAL_OF_WEEK", 4).commit();
        addWorkout("Abs", today, 600, 80);
        FitnessActivity main = openMain();
        WeekGoalFragment week = openTab(main, R.id.weekGoalFragment);
        settle();
        // One workout day against a goal of 4 gives "1/4".
        assertEquals("1/4", week.binding.label2.getText().toString());
        // 600 seconds is 10 minutes.
        assertEquals("10 min", week.binding.label3.getText().toString());
        assertEquals("80 kcal", week.binding.label5.getText().toString());
        int todayIndex = week.dayAdapter.selected;
        // The selected index is today's position in the week strip, and its disabled flag marks a
        // day that has a workout.
        assertTrue("today is ticked", week.dayAdapter.disabled[todayIndex]);
        HistoryRepository.executor.submit(() -> repository.deleteAll()).get();
        settle();
        // Deleting the history while the tab is open updates the strip without reopening it.
        assertFalse("today's workout removed: no longer ticked", week.dayAdapter.disabled[todayIndex]);

        week.binding.label3.performClick();
        Intent setGoal = shadowOf(main).getNextStartedActivity();
        assertEquals(SetGoalActivity.class.getName(), setGoal.getComponent().getClassName());
        // The new first day is stored before the result arrives, so the reload triggered by the
        // result uses it and the week starts on Sunday.
        prefs.editor.putInt("FIRST_DAY_OF_WEEK", 2).commit();
        shadowOf(main).receiveResult(setGoal, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(7, week.dayAdapter.labels.size());
        assertEquals("Sun", week.dayAdapter.labels.get(0));
        // After the reload the goal list still has exactly one item decoration, so reloading does
        // not stack decorations.
        assertEquals(1, week.binding.recyclerGoals.getItemDecorationCount());

        week.binding.layout.performClick();
        // Tapping the summary layout opens the history screen.
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
