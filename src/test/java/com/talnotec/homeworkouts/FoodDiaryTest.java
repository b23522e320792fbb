/*
 * Robolectric tests of the food diary: the day screen with its totals, charts and calorie target,
 * the meal editor, favourite meals in the food picker and on the My food screen, and the nutrient
 * guide. Meals are written either through the editor's own UI or straight through the view model's
 * repository with logMeal. Test data then travels to the diary, where updateMeals turns a day's
 * meals into the day's totals. FoodTestSupport prepares and removes the shared test state around
 * each test. Its settle call is used after every step that hands work to a background thread, so
 * assertions run only after that work has landed. Screens started for a result are answered
 * through the shadow's receiveResult instead of being run.
 */
package com.talnotec.homeworkouts;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.talnotec.homeworkouts.activity.ui.food.FavoriteFoodsFragment;
import com.talnotec.homeworkouts.activity.ui.food.MyFoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.LearnMoreActivity;
import static com.talnotec.homeworkouts.FoodTestSupport.text;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.talnotec.homeworkouts.activity.ui.food.FoodDetailActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchActivity;
import com.talnotec.homeworkouts.activity.ui.food.LogMealActivity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import helper.AdsHelper;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.activity.ui.food.FoodActivity;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.query.FoodRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The food diary of a day, logging meals, favourite meals, the nutrient guide. */
@RunWith(RobolectricTestRunner.class)
public class FoodDiaryTest {

    @Before
    public void setUp() {
        // Every test starts from the state FoodTestSupport prepares, and tearDown removes it
        // afterwards.
        FoodTestSupport.setUp();
    }

    @After
    public void tearDown() {
        FoodTestSupport.tearDown();
    }

    /** Stores a meal at rep for the date and the day's totals, the way LogMealActivity's save does. */
    private static void logMeal(FoodActivity activity, long date, int rep, Food... foods) {
        Meal meal = new Meal(date, rep, new ArrayList<>(java.util.Arrays.asList(foods)), "12:00");
        // The cast gives direct access to insertMeal, so the meal is stored without the meal
        // editor screen.
        FoodRepository dao = (FoodRepository) activity.viewModel.repository.dao;
        // The insert runs on the database executor, and settle waits for it before the day's meals
        // are read back.
        RecipeDatabase.executor.execute(() -> dao.insertMeal(meal));
        FoodTestSupport.settle();
        // blockingGet must not run on the main looper, so the read is done on a worker. All meals
        // of the date, not just the new one, go to updateMeals, which rebuilds the day's totals
        // from them.
        List<Meal> all = FoodTestSupport.onWorker(() -> (List<Meal>) activity.viewModel.getMealsByDate(date).blockingGet());
        activity.viewModel.updateMeals(all, date);
        FoodTestSupport.settle();
    }

    @Test
    public void diaryShowsTheDaysMealsAndTotals() {
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        long today = activity.selectedDate;
        // A fresh diary shows 0 eaten against the default target of 2000.
        assertEquals("0/2000 Cal", activity.binding.caloriesText.getText().toString());

        logMeal(activity, today, 1, FoodTestSupport.food(1, "Rice", 300, 60, 10, 30, 20, 2));
        // The egg goes to the day before, so today's total counts only the rice: 300 of 2000.
        logMeal(activity, today - 1, 0, FoodTestSupport.food(2, "Egg", 150, 1, 10, 13, 50, 1));

        assertEquals("300/2000 Cal", activity.binding.caloriesText.getText().toString());
        assertEquals(300, activity.binding.calorieProgress.getProgress());
        assertTrue(activity.binding.carbsText.getText().toString().contains("60.0 g"));
        assertTrue(activity.binding.proteinText.getText().toString().contains("30.0 g"));
        // The meal list always has four slots. Slot 1 holds the rice, and its subtitle lists each
        // food followed by ", ".
        assertEquals(4, activity.binding.mealList.getAdapter().getItemCount());
        assertEquals("Rice, ", text(activity.binding.mealList, 1, R.id.txt_meal_subtitle));
        assertEquals(9, activity.binding.nutritionList.getAdapter().getItemCount());
        assertNotNull(activity.binding.chart.getData());
        // The nutrition list has nine rows, and the chart holds two entries.
        assertEquals(2, activity.binding.chart.getData().getEntryCount());

        // loadDay swaps the whole screen to another epoch day, where only the egg's 150 is
        // counted.
        activity.loadDay(today - 1);
        FoodTestSupport.settle();
        assertEquals("150/2000 Cal", activity.binding.caloriesText.getText().toString());
        assertEquals("Egg, ", text(activity.binding.mealList, 0, R.id.txt_meal_subtitle));
    }

    @Test
    public void dateLineAndPickerFollowTheShownDayInAnyTimeZone() {
        // The zone is saved and put back in finally, so the zones set below do not leak into later
        // tests.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
            FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
            FoodTestSupport.settle();
            // Dates are epoch days. Month 6 is July because DatePicker months count from 0, as the
            // picker check below shows.
            long july1 = HistoryActivity.epochDay(2026, 6, 1);
            diary.loadDay(july1);
            FoodTestSupport.settle();
            assertEquals("Jul 1, 2026", diary.binding.dateText.getText().toString());
            diary.binding.dateText.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            assertEquals(1, picker.getDatePicker().getDayOfMonth());
            assertEquals(6, picker.getDatePicker().getMonth());
            picker.dismiss();

            // a summer day picked in Berlin
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
            diary.loadDay(july1 - 5);
            FoodTestSupport.settle();
            diary.binding.dateText.performClick();
            picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2026, 6, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            FoodTestSupport.settle();
            assertEquals(july1, diary.selectedDate);
            assertEquals("Jul 1, 2026", diary.binding.dateText.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static float nutrient(FoodActivity activity, int row) {
        // Reads the progress value of one nutrition row straight from the adapter's data. For the
        // rice logged in the empty-day test, row 0 is 30.
        return ((ArrayList<com.talnotec.homeworkouts.model.NutritionItem>) activity.nutritionAdapter.data).get(row).progress;
    }

    @Test
    public void dayWithNothingLoggedShowsEmptyTotals() throws Exception {
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        // Logs a meal today first, so the rows read as zero later are proven to come from the
        // empty day and not from an adapter that was never filled.
        logMeal(activity, activity.selectedDate, 0, FoodTestSupport.food(1, "Rice", 300, 60, 10, 30, 20, 2));
        assertEquals(30f, nutrient(activity, 0), 0.001f);

        activity.loadDay(activity.selectedDate - 3);
        FoodTestSupport.settle();
        assertEquals("0/2000 Cal", activity.binding.caloriesText.getText().toString());
        assertTrue(activity.binding.carbsText.getText().toString().endsWith(" 0.0 g"));
        assertTrue(activity.binding.fatText.getText().toString().endsWith(" 0.0 g"));
        assertTrue(activity.binding.proteinText.getText().toString().endsWith(" 0.0 g"));
        // StackedView keeps its shares private, so reflection reads them. Each must be exactly 0;
        // a NaN would fail this assertEquals.
        java.lang.reflect.Field shares = com.talnotec.homeworkouts.customui.StackedView.class.getDeclaredField("shares");
        shares.setAccessible(true);
        for (Float share : (Float[]) shares.get(activity.binding.macroBar)) assertEquals(0f, share, 0f);
        for (int i = 0; i < 9; i++) assertEquals(0f, nutrient(activity, i), 0f);
    }

    @Test
    public void mineralAndVitaminBarsTurnPercentOfDailyValueIntoAmounts() {
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        // The yogurt's calcium and iron are given as a percent of the daily value, and the bars
        // show amounts.
        logMeal(activity, activity.selectedDate, 0, FoodTestSupport.food(1, "Yogurt", 150, 20, 4, 10, 44, 10));
        assertEquals(572f, nutrient(activity, 5), 0.01f);   // 44 % of 1300 mg calcium
        assertEquals(1.8f, nutrient(activity, 6), 0.01f);   // 10 % of 18 mg iron
    }

    @Test
    public void mealSlotsPairEachTitleWithItsDefaultTimeAndIcon() {
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        String[] titles = {"Breakfast", "Lunch", "Dinner", "Snack"};
        String[] times = {"08:00", "12:00", "19:00", "16:00"};
        for (int rep = 0; rep < 4; rep++) {
            assertEquals(titles[rep], text(diary.binding.mealList, rep, R.id.txt_meal_title));
            // Each slot's default time follows the same order as the titles. Snack comes last at
            // 16:00, which is earlier than dinner's 19:00, and all four slots use the same icon.
            assertEquals(times[rep], diary.mealAdapter.meals.get(rep).getTime());
            assertEquals(R.drawable.ic_meal, diary.mealAdapter.icons[rep]);
        }
    }

    @Test
    public void targetDialogStoresTheDailyTarget() {
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        logMeal(activity, activity.selectedDate, 0, FoodTestSupport.food(1, "Rice", 300, 60, 10, 30, 20, 2));

        // Clicking the calorie text opens the target dialog. The value is set on its slider, and
        // the positive button saves it.
        activity.binding.caloriesText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.calorieSlider.setValue(2500);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2500, AdsHelper.getInstance(activity).preferences.getInt("TARGET_CALORIES", 0));
        // The new target updates the text and the progress bar's maximum, while the eaten 300
        // stays as the progress.
        assertEquals("300/2500 Cal", activity.binding.caloriesText.getText().toString());
        assertEquals(2500, activity.binding.calorieProgress.getMax());
        assertEquals(300, activity.binding.calorieProgress.getProgress());
    }

    @Test
    public void logMealAddsScalesRemovesAndSaves() {
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        RecyclerView slots = diary.binding.mealList;
        // Tapping slot 2, dinner, starts LogMealActivity, which is then built from that same
        // intent.
        slots.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(diary).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), open.getComponent().getClassName());
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class, open).setup().get();
        FoodTestSupport.settle();

        // add two foods from the search screen, then the same one again: it is not doubled
        Food rice = FoodTestSupport.food(1, "Rice", 200, 40, 2, 4, 10, 1);
        Food egg = FoodTestSupport.food(2, "Egg", 100, 1, 7, 6, 30, 2);
        addFromSearch(log, rice, egg);
        // Adding egg a second time leaves two rows, one per distinct food.
        addFromSearch(log, egg);
        RecyclerView rows = log.binding.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());

        // rice up to 1.5, egg down to 0.5, then a further step down asks before removing it
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iconSmall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rice at 200 Cal for 100 g goes to a scale of 1.5, giving 300 Cal and 150 g. Egg at 100
        // Cal goes to 0.5, giving 50 Cal and 50 g.
        assertEquals("300 Cal | 150.0 g", text(rows, 0, R.id.measureText));
        assertEquals("50 Cal | 50.0 g", text(rows, 1, R.id.measureText));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iconSmall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog removes the egg, leaving one row.
        assertEquals(1, rows.getAdapter().getItemCount());

        // a long press asks too; tapping the food opens its detail, whose answer replaces it
        addFromSearch(log, egg);
        // performLongClick returns true because the long press is handled, and the dialog it opens
        // is dismissed without removing anything.
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(log).getNextStartedActivityForResult();
        assertEquals(FoodDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The food detail is opened for result with request code 1111. Its answer with OPTION 4
        // replaces the row with the returned food at scale 2, showing 200 Cal and 200 g.
        assertEquals(1111, detail.requestCode);
        Food bigEgg = FoodTestSupport.food(2, "Egg", 100, 1, 7, 6, 30, 2);
        bigEgg.scale = 2f;
        Intent answer = new Intent().putExtra("OPTION", 4).putExtra("FOOD_ITEM", new Gson().toJson(bigEgg));
        shadowOf(log).receiveResult(detail.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200 Cal | 200.0 g", text(rows, 1, R.id.measureText));

        // the time
        log.binding.timeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked time is shown zero-padded as 07:45.
        assertEquals("07:45", log.binding.timeText.getText().toString());

        // firstButton saves the meal and closes the editor. The saved day totals are then read
        // straight from the DayMeal table.
        log.binding.firstButton.performClick();
        FoodTestSupport.settle();
        assertTrue(log.isFinishing());
        // 1.5 x rice + 2 x egg
        float[] day = FoodTestSupport.row("select day_energy, day_calcium, day_iron from DayMeal where date = ?", diary.selectedDate);
        // Energy is 1.5 × 200 + 2 × 100 = 500, calcium is 1.5 × 10 + 2 × 30 = 75, and iron is 1.5
        // × 1 + 2 × 2 = 5.5.
        assertEquals(500f, day[0], 0.01f);
        assertEquals(75f, day[1], 0.01f);
        assertEquals(5.5f, day[2], 0.01f);
        assertEquals("07:45", FoodTestSupport.text("select time from Meal where date = ? and rep = 2", diary.selectedDate));
        assertEquals("500/2000 Cal", diary.binding.caloriesText.getText().toString());
        assertEquals("Rice, Egg, ", text(slots, 2, R.id.txt_meal_subtitle));
    }

    private static void addFromSearch(LogMealActivity log, Food... foods) {
        // Clicking the add menu item must start FoodSearchActivity for result with request code
        // 1212. The helper then answers with the given foods as a FOOD_LIST in JSON, as the search
        // screen would.
        shadowOf(log).clickMenuItem(R.id.addFood);
        ShadowActivity.IntentForResult search = shadowOf(log).getNextStartedActivityForResult();
        assertEquals(FoodSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(1212, search.requestCode);
        Intent picked = new Intent().putExtra("FOOD_LIST", new Gson().toJson(java.util.Arrays.asList(foods)));
        shadowOf(log).receiveResult(search.intent, Activity.RESULT_OK, picked);
        // Idling lets the editor's list take in the returned foods before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LogMealActivity openLog(int rep) {
        // Builds an empty meal for today, taken as whole days since the epoch from the current
        // time in milliseconds, at the given slot. The editor is opened directly from it, not from
        // the diary.
        Meal meal = new Meal(java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), rep, new ArrayList<>(), "08:00");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LogMealActivity.class).putExtra("MEAL", new Gson().toJson(meal));
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class, open).setup().get();
        FoodTestSupport.settle();
        return log;
    }

    @Test
    public void backWithUnsavedEditsAsksToSaveOrDiscard() {
        LogMealActivity log = openLog(0);
        // With no edits, back simply finishes the editor.
        log.onBackPressed();
        assertTrue("nothing changed: back just leaves", log.isFinishing());

        log = openLog(0);
        addFromSearch(log, FoodTestSupport.food(1, "Rice", 200, 40, 2, 4, 10, 1));
        log.onBackPressed();
        assertFalse(log.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        FoodTestSupport.settle();
        assertTrue(log.isFinishing());
        assertEquals("0", FoodTestSupport.text("select count(*) from Meal"));

        log = openLog(1);
        addFromSearch(log, FoodTestSupport.food(1, "Rice", 200, 40, 2, 4, 10, 1));
        log.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FoodTestSupport.settle();
        assertTrue(log.isFinishing());
        assertEquals("Rice, ", FoodTestSupport.text("select descriptions from Meal where rep = 1"));
        assertEquals("200", FoodTestSupport.text("select day_energy from DayMeal"));
    }

    @Test
    public void favouriteMealIsSavedReusedEditedAndDeleted() {
        // save the foods being logged under a name
        LogMealActivity log = openLog(0);
        addFromSearch(log, FoodTestSupport.food(1, "Oats", 150, 27, 3, 5, 20, 2), FoodTestSupport.food(2, "Milk", 100, 12, 3, 8, 120, 0));
        // secondButton asks for a name to save the current foods as a favourite meal.
        log.binding.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog naming = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(naming.getWindow().getDecorView());
        name.setText("");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty name sets an error on the field and saves nothing. A real name then stores the
        // favourite with energy 150 + 100 = 250.
        assertNotNull("an empty name is refused", name.getError());
        name.setText("Porridge");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FoodTestSupport.settle();
        assertEquals("250", FoodTestSupport.text("select energy from MealFavorite where name = 'Porridge'"));

        // reuse it: the favourites tab of the food picker adds its foods to another meal
        LogMealActivity other = openLog(2);
        shadowOf(other).clickMenuItem(R.id.addFood);
        Intent pick = shadowOf(other).getNextStartedActivityForResult().intent;
        // opened straight on the favourites tab (the search tab needs Volley, see FoodsTest)
        org.robolectric.android.controller.ActivityController<FoodSearchActivity> picker =
                Robolectric.buildActivity(FoodSearchActivity.class, pick).create();
        FoodSearchActivity search = picker.get();
        search.vpFood.setCurrentItem(2, false);
        picker.start().postCreate(null).resume().visible();
        FoodTestSupport.settle();
        FavoriteFoodsFragment favourites = null;
        // Scans the attached fragments for the favourites page to reach its list.
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoriteFoodsFragment) favourites = (FavoriteFoodsFragment) f;
        }
        RecyclerView meals = favourites.binding.recyclerView1;
        assertEquals("Porridge", text(meals, 0, R.id.rowName));
        meals.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the favourite selects it, and done puts its foods into the result. That result
        // is passed to the other editor as if the picker had returned it.
        search.findViewById(R.id.doneButton).performClick();
        String list = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        shadowOf(other).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("FOOD_LIST", list));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Oats", text(other.binding.recyclerView, 0, R.id.nameText));
        assertEquals("Milk", text(other.binding.recyclerView, 1, R.id.nameText));

        // edit it from My food (OPTION 3), then delete it after the confirmation
        MyFoodActivity myFood = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        FoodTestSupport.settle();
        RecyclerView saved = myFood.binding.favoritesList;
        // Tapping a saved favourite opens the editor with OPTION 3 to edit that favourite.
        saved.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(myFood).getNextStartedActivity();
        assertEquals(3, edit.getIntExtra("OPTION", 0));
        LogMealActivity editor = Robolectric.buildActivity(LogMealActivity.class, edit).setup().get();
        FoodTestSupport.settle();
        editor.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbView).performClick();
        // Milk, row 1, is stepped up to 1.5. In this mode proteinText saves the favourite and
        // closes the editor, and the stored foodList JSON carries the new scale.
        editor.binding.proteinText.performClick();
        FoodTestSupport.settle();
        assertTrue(editor.isFinishing());
        assertTrue(FoodTestSupport.text("select foodList from MealFavorite where name = 'Porridge'").contains("\"scale\":1.5"));

        // btnInfo asks for confirmation first, so the row is still there until the positive button
        // is clicked.
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnInfo).performClick();
        assertEquals("1", FoodTestSupport.text("select count(*) from MealFavorite"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FoodTestSupport.settle();
        assertEquals("0", FoodTestSupport.text("select count(*) from MealFavorite"));
        assertEquals(0, saved.getAdapter().getItemCount());
    }

    private static EditText findEditText(android.view.View view) {
        // A depth-first search that returns the first EditText found in the view tree, or null
        // when there is none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loggedMealIsEditedOrDeletedFromTheDiary() {
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        long today = diary.selectedDate;
        // Breakfast (slot 0) and snack (slot 3) are logged, giving a total of 300 + 150 = 450.
        logMeal(diary, today, 0, FoodTestSupport.food(1, "Rice", 300, 60, 10, 30, 20, 2));
        logMeal(diary, today, 3, FoodTestSupport.food(2, "Egg", 150, 1, 10, 13, 50, 1));
        assertEquals("450/2000 Cal", diary.binding.caloriesText.getText().toString());
        RecyclerView slots = diary.binding.mealList;

        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_meal_delete).performClick();
        // The delete icon opens a list dialog. Item 0 edits the meal by opening LogMealActivity
        // with the meal as JSON.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent edit = shadowOf(diary).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("MEAL").contains("Rice"));

        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_meal_delete).performClick();
        // Item 1 deletes the meal. The total drops to 150, the breakfast subtitle is hidden, and
        // the snack is untouched.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        FoodTestSupport.settle();
        assertEquals("0", FoodTestSupport.text("select count(*) from Meal where rep = 0"));
        assertEquals("150/2000 Cal", diary.binding.caloriesText.getText().toString());
        assertEquals(android.view.View.GONE, slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_meal_subtitle).getVisibility());
        assertEquals("Egg, ", text(slots, 3, R.id.txt_meal_subtitle));
    }

    @Test
    public void learnMoreShowsTheDaysNutrientsAgainstDailyValues() {
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
        FoodTestSupport.settle();
        logMeal(diary, diary.selectedDate, 0, FoodTestSupport.food(1, "Yogurt", 150, 20, 4, 10, 400, 3));
        diary.binding.learnMoreButton.performClick();
        Intent open = shadowOf(diary).getNextStartedActivity();
        // Learn more is opened with the diary's shown day as the DATE extra.
        assertEquals(diary.selectedDate, open.getLongExtra("DATE", 0));

        LearnMoreActivity learn = Robolectric.buildActivity(LearnMoreActivity.class, open).setup().get();
        FoodTestSupport.settle();
        // The guide has twelve rows. Each row's progress is the day's amount divided by that
        // nutrient's daily value.
        assertEquals(12, learn.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Protein", learn.foodList.get(1).name);
        assertEquals(0.2f, learn.foodList.get(1).progress, 0.001f);   // 10 g of 50 g
        assertEquals(0.2f, learn.foodList.get(2).progress, 0.001f);   // 20 g of 100 g
        assertEquals(0.25f, learn.foodList.get(4).progress, 0.001f);  // 3 mg iron of 12 mg
        assertEquals(0.5f, learn.foodList.get(5).progress, 0.001f);   // 400 mg calcium of 800 mg
        assertEquals(0f, learn.foodList.get(0).progress, 0.001f);     // sugar is not counted
        // the row shows the day's value and its range is in the same measure: 1 is the recommended amount
        RecyclerView rows = learn.binding.recyclerView;
        // The list is measured and laid out by hand so its rows are bound before their text is
        // read.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertTrue(text(rows, 1, R.id.txt_nutrition_name).startsWith("Protein 0.2"));
        assertEquals(1f, learn.foodList.get(1).rec, 0f);
        assertEquals(2.5f, learn.foodList.get(2).rec, 0f);   // 250 g of carbs over 100 g
    }
}
