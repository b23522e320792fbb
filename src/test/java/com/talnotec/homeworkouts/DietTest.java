/*
 * Robolectric tests of the diet and nutrition screens: the 30-day plan and its day detail, the
 * paged shopping list, the nutrition history, and a day's food plan with its food picker. State
 * moves between screens as in the app. The test reads the intent a click started, builds the next
 * activity from it, and returns results with receiveResult. Progress is read through the
 * preferences helper, and nutrition rows straight from the workout.db SQLite database. Before each
 * test the click debounce flag is switched back on, and posted work runs only when the main looper
 * is idled.
 */
package com.talnotec.homeworkouts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnotec.homeworkouts.activity.DietActivity;
import com.talnotec.homeworkouts.activity.MealDetailActivity;
import com.talnotec.homeworkouts.activity.ShoppingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.content.DietFragment;
import app.shared.data.model.NutritionDay;
import com.talnotec.homeworkouts.activity.NutritionActivity;
import com.talnotec.homeworkouts.activity.NutritionFoodActivity;
import com.talnotec.homeworkouts.activity.SelectFoodActivity;
import org.robolectric.shadows.ShadowActivity;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 30-day diet plan, a day's meals, the shopping list, the nutrition-plan screens. */
@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /** ButterKnife's click debounce is a static flag re-armed by a posted task; a test that ended before it ran leaves it off. */
    @org.junit.Before
    public void armClicks() throws ReflectiveOperationException {
        // The field is private and static, so reflection opens it and it is set with a null
        // receiver.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * The app's preference helper, used to seed diet marks and read stored flags.
     */
    private static AdsHelper prefs() {
        return AdsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A row counts as done only if its icon exists and is visible. Positions are zero-based while
     * day numbers start at 1, so marking day 2 shows on position 1. The row must already be laid
     * out, because an unlaid position has no view holder.
     */
    private static boolean doneMark(RecyclerView days, int position) {
        return days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon) != null
                && days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon).getVisibility() == android.view.View.VISIBLE;
    }

    @Test
    public void dietPlanListsDaysOpensADayAndResets() {
        // Day 2 is marked before the activity is built, so the first bind already shows it and
        // progress reads 1/30.
        prefs().setDayDone(2, true);
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class).setup();
        DietActivity diet = controller.get();
        RecyclerView days = diet.mMealRc;
        assertEquals(30, days.getAdapter().getItemCount());
        assertEquals("1/30", diet.mProgressTxt.getText().toString());
        assertTrue(doneMark(days, 1));
        assertFalse(doneMark(days, 0));

        // Position 2 is day 3, so the started intent carries DAY 3.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("DAY", 0));

        // Reset goes through the options menu and asks for confirmation; its positive button
        // clears the marks and takes progress to 0/30.
        shadowOf(diet).clickMenuItem(R.id.diet_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/30", diet.mProgressTxt.getText().toString());
        assertFalse(doneMark(days, 1));
        // The stored flag for day 2 is cleared too, not only the view.
        assertFalse(prefs().preferences.getBoolean("IS_DONE_DIET2", false));
    }

    @Test
    public void dayMealsShowAndMarkingDoneShowsOnThePlan() {
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class).setup();
        DietActivity diet = controller.get();
        diet.mMealRc.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        // The detail screen is built from the intent the plan list started, so it shows day 3.
        MealDetailActivity detail = Robolectric.buildActivity(MealDetailActivity.class, open).setup().get();
        LinearLayout meals = detail.findViewById(R.id.meal_list);
        // the title, then a name and a recipe line for each of the day's 4 meals
        assertEquals(9, meals.getChildCount());
        // Child 2 is the first meal's recipe line, after the title and the first meal name.
        assertFalse(((TextView) meals.getChildAt(2)).getText().toString().isEmpty());

        detail.findViewById(R.id.meal_done_button).performClick();
        assertTrue(detail.isFinishing());
        // Cycling the diet activity through pause, stop, restart, start and resume matches what it
        // goes through when the finished detail screen closes over it. The list and progress are
        // refreshed along that path, and the idle runs the posted updates.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/30", diet.mProgressTxt.getText().toString());
        // Day 3 now shows as done at position 2.
        assertTrue(doneMark(diet.mMealRc, 2));
    }

    @Test
    public void shoppingListKeepsTicksAndThePage() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        diet.findViewById(R.id.btn_shopping_list).performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), open.getComponent().getClassName());

        ShoppingListActivity shop = Robolectric.buildActivity(ShoppingListActivity.class, open).setup().get();
        ViewPager pager = shop.findViewById(R.id.shopping_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Moving without smooth scrolling settles on page 1 at once; the idle lets that page's
        // list bind before its first row is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = currentList(shop, 1);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb);
        assertFalse(first.getText().toString().isEmpty());
        assertFalse(first.isChecked());
        // The click ticks the box; the reopened screen later checks that the tick survives.
        first.performClick();
        assertTrue(first.isChecked());

        // the vegetarian list is another list
        DietFragment page = page(shop, 1);
        // The vegetarian radio stores STANDARD_DIET false. Switching back to standard returns to
        // the list the tick was made on before the screen is reopened.
        page.vegetarianRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().preferences.getBoolean("STANDARD_DIET", true));
        page.standardRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // reopened: same page, tick kept
        ShoppingListActivity again = Robolectric.buildActivity(ShoppingListActivity.class, open).setup().get();
        // A second activity built from the same intent starts on page 1 and shows the first item
        // ticked, so neither the page nor the tick comes from the first instance.
        ViewPager pager2 = again.findViewById(R.id.shopping_pager);
        assertEquals(1, pager2.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox kept = currentList(again, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb);
        assertTrue(kept.isChecked());
    }

    private static DietFragment page(ShoppingListActivity shop, int position) {
        ViewPager pager = shop.findViewById(R.id.shopping_pager);
        // FragmentStatePagerAdapter.instantiateItem returns the fragment already made for that
        // position, so this reaches the live page.
        return (DietFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    private static RecyclerView currentList(ShoppingListActivity shop, int position) {
        return page(shop, position).recyclerView;
    }

    private static int today() {
        // Whole days since the epoch in UTC: milliseconds divided by 86,400,000 and truncated. The
        // history screen's day values are compared in this unit.
        return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    @Test
    public void nutritionHistoryListsStoredDaysAndToday() {
        android.database.sqlite.SQLiteDatabase db = storage.DataManager.getInstance(RuntimeEnvironment.getApplication(), "workout.db").db;
        // The table is created if it does not exist yet, so a row can be inserted before the
        // screen opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
        // One stored day, yesterday, with a plan of three food ids and status 1.
        db.execSQL("insert into nutrition_history (date, nutrition_plan, status) values (?, ?, ?)", new Object[]{today() - 1, "1,15,30", 1});

        NutritionActivity history = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        RecyclerView days = history.historyList;
        // Two rows: today, which comes first and is not in the table, and yesterday's stored day.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(today(), history.nutritionDays.get(0).day);
        // The count of 3 is the number of comma-separated ids in 1,15,30.
        assertEquals("3 " + history.getString(R.string.txt_food), ((TextView) days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_nutrition_food_number)).getText().toString());

        // Tapping the row's container opens the food plan, with the day passed as the NUTRITION
        // parcelable and its ids unchanged.
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(NutritionFoodActivity.class.getName(), open.getComponent().getClassName());
        NutritionDay day = open.getParcelableExtra("NUTRITION");
        assertEquals("1,15,30", day.foodIds);
    }

    /**
     * Opens today's food plan with the given comma-separated ids, as the history screen does, and
     * idles so its list gets built.
     */
    private static NutritionFoodActivity planFor(String ids) {
        NutritionDay day = new NutritionDay(today());
        day.foodIds = ids;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NutritionFoodActivity.class).putExtra("NUTRITION", day);
        NutritionFoodActivity plan = Robolectric.buildActivity(NutritionFoodActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return plan;
    }

    /**
     * Reads today's stored plan straight from workout.db, or null when no row has today's date;
     * the cursor is closed before returning.
     */
    private static String storedPlan() {
        android.database.Cursor c = storage.DataManager.getInstance(RuntimeEnvironment.getApplication(), "workout.db").db
                .rawQuery("select nutrition_plan from nutrition_history where date = ?", new String[]{String.valueOf(today())});
        String plan = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return plan;
    }

    @Test
    public void nutritionDayProposesSavesOnlyCompleteMenusAndTakesCustomPicks() {
        // an empty day proposes one calcium, one protein and one vitamin food, plus 40 and 41
        NutritionFoodActivity plan = planFor("");
        assertEquals(android.view.View.VISIBLE, plan.useMenuText.getVisibility());
        // With no foods chosen, the day offers the ready menu of five proposed foods.
        assertEquals(5, plan.todayFoods.size());
        // Using the menu saves it at once, so today's row holds the five ids.
        plan.useMenuText.performClick();
        String saved = storedPlan();
        String[] ids = saved.split(",");
        assertEquals(5, ids.length);
        // The first three ids fall in the ranges these assertions use for calcium, protein and
        // vitamin, in that order: up to 13, then 14 to 27, then 28 to 39.
        assertTrue(Integer.parseInt(ids[0]) <= 13);
        assertTrue(Integer.parseInt(ids[1]) >= 14 && Integer.parseInt(ids[1]) <= 27);
        assertTrue(Integer.parseInt(ids[2]) >= 28 && Integer.parseInt(ids[2]) <= 39);
        // The finish button shows once the plan is saved.
        assertEquals(android.view.View.VISIBLE, plan.finishButton.getVisibility());

        // custom: pick foods by category; without a vitamin the save is refused with an alert
        plan = planFor("");
        plan.customMenuText.performClick();
        // Custom starts the picker for a result and passes a SELECTED array of flags indexed by
        // food id.
        ShadowActivity.IntentForResult select = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(SelectFoodActivity.class.getName(), select.intent.getComponent().getClassName());
        SelectFoodActivity picker = Robolectric.buildActivity(SelectFoodActivity.class, select.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView foods = picker.recyclerView;
        // Cloned, so the starting flags stay fixed even if the picker changes the array inside the
        // intent.
        boolean[] before = select.intent.getBooleanArrayExtra("SELECTED").clone();
        // the calcium header, then the calcium foods
        int first = picker.adapter.foods.get(3).id;
        foods.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.onOptionsItemSelected(picker.optionsMenu.findItem(R.id.mn_calcium));   // untick calcium: protein comes first
        shadowOf(Looper.getMainLooper()).idle();
        int second = picker.adapter.foods.get(3).id;
        // Type 2 marks a protein food.
        assertEquals(2, picker.adapter.foods.get(3).type);
        foods.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.onBackPressed();
        // Back returns CUSTOM_SELECTS, in which each clicked food's flag is the reverse of its
        // starting value.
        boolean[] returned = shadowOf(picker).getResultIntent().getBooleanArrayExtra("CUSTOM_SELECTS");
        assertEquals(!before[first], returned[first]);
        assertEquals(!before[second], returned[second]);

        // calcium and protein only: the save is refused and the alert names the vitamin
        boolean[] picks = new boolean[42];
        picks[2] = true;
        picks[16] = true;
        shadowOf(plan).receiveResult(select.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("CUSTOM_SELECTS", picks));
        assertEquals(2, plan.todayFoods.size());
        // Saving without a vitamin fails, and the alert names only the missing group.
        assertFalse(plan.saveNutritionPlan());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(plan.getString(R.string.txt_vitamin)));
        assertFalse(message.getText().toString().contains(plan.getString(R.string.txt_protein)));

        // Adding id 30, which is in the vitamin range, completes the menu; the save succeeds and
        // stores the ids in index order.
        picks[30] = true;
        shadowOf(plan).receiveResult(select.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("CUSTOM_SELECTS", picks));
        assertTrue(plan.saveNutritionPlan());
        assertEquals("2,16,30", storedPlan());
    }

    @Test
    public void foodPickerCategoryHeadersOfferChoosingAfterFiltering() {
        // The picker starts with every flag false.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectFoodActivity.class).putExtra("SELECTED", new boolean[42]);
        SelectFoodActivity picker = Robolectric.buildActivity(SelectFoodActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // only the additional foods, then calcium back on top
        for (int item : new int[]{R.id.mn_calcium, R.id.mn_protein, R.id.mn_vitamin, R.id.mn_calcium}) {
            picker.onOptionsItemSelected(picker.optionsMenu.findItem(item));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the four toggles only calcium and the additional foods are listed, with a calcium
        // item first.
        assertEquals(1, picker.adapter.foods.get(0).type);
        android.view.View header = picker.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The row at position 0 still shows its choose text after the filtering.
        assertEquals(android.view.View.VISIBLE, header.findViewById(R.id.txt_nutrition_choose).getVisibility());
    }
}
