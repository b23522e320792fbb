/*
 * Robolectric tests drive the main activity through its bottom-navigation tabs and check which
 * screen each Home or Explore row starts, with which extras, plus the focus lists opened directly.
 * Each test first stores the language and the setup flag. openTab builds one activity per test,
 * selects a tab, flushes the main looper and the nav host's pending fragment transactions, then
 * lays out the shown fragment so its RecyclerViews hold real row views. rowWithText finds a
 * laid-out row by the text it shows, and next takes the intent the activity last started.
 */
package com.talnotec.homeworkouts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.explore.AllWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreActivity;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreDetailActivity;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreFragment;
import com.talnotec.homeworkouts.activity.ui.home.HomeFragment;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;
import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.ProgramObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import helper.AdsHelper;
import homescreen.HomeObserver;
import androidx.lifecycle.ViewModelProvider;
import app.recipe.query.NutritionUpdateTask;
import com.talnotec.homeworkouts.activity.ui.food.FoodViewModel;
import com.talnotec.homeworkouts.utils.RecipeDatabase;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: tabs, Home's program lists and shortcuts, Explore and the focus lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Built on the first openTab call and reused by later calls in the same test; JUnit makes a
     * new test instance per method, so every test starts with null here.
     */
    private FitnessActivity main;

    @Before
    public void prefs() {
        // The row lookups below compare against English strings, so ST_LANGUAGE is pinned before
        // any activity is built; commit() writes synchronously, so the activity sees the value at
        // once.
        AdsHelper prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putString("ST_LANGUAGE", "en_US").commit();
        prefs.setSetupDone(true);
    }

    /**
     * Runs every task queued on the paused main looper, including work posted by clicks,
     * navigation and LiveData.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment now shown for the tab, already measured and laid out, so row lookups
     * and findViewById on its view work straight away.
     */
    private Fragment openTab(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
            idle();
        }
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // Fragment commits run later on their own; without this the primary fragment could still
        // be the previous tab's.
        host.getChildFragmentManager().executePendingTransactions();
        // The nav host makes the current destination's fragment the primary navigation fragment,
        // so this is the tab's screen.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A RecyclerView creates no row views until it is measured and laid out; without this,
        // getChildCount is 0 and rowWithText fails.
        layout(shown.getView());
        return shown;
    }

    /**
     * Shared with PlanTest. Width is fixed at 1080 px, height may grow to 1920, and the view is
     * laid out at the height it measured.
     */
    static void layout(View view) {
        // Three passes, each followed by idling the looper, so adapters filled or nested lists
        // bound by posted work get their rows laid out in a later pass.
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each call takes one intent off the started-activity queue, so two clicks need two calls, in
     * order.
     */
    private Intent next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Only the direct children are scanned, that is, rows already laid out; the first match wins.
     */
    private static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) return row;
        }
        // Failing here names the missing text in the test report instead of a null pointer later.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search of the whole row; contentEquals compares the characters, so styled text
     * matches a plain string.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * All five selections run on the same activity, so this also checks that switching between
     * tabs replaces the shown fragment.
     */
    @Test
    public void eachTabOpensItsFragment() {
        assertTrue(openTab(R.id.homeTabsFragment) instanceof HomeFragment);
        assertTrue(openTab(R.id.exploreFragment) instanceof ExploreFragment);
        assertTrue(openTab(R.id.weekGoalFragment) instanceof WeekGoalFragment);
        assertTrue(openTab(R.id.reportFragment) instanceof ReportFragment);
        assertTrue(openTab(R.id.settingFragment) instanceof SettingFragment);
    }

    @Test
    public void homeProgramOpensWeeksOrPreview() {
        HomeFragment home = (HomeFragment) openTab(R.id.homeTabsFragment);
        RecyclerView top = home.getView().findViewById(R.id.rc_top_programs);
        View first = rowWithText(top, "Full Body Beginner");
        // The row's start button, not the row itself, is expected to record the program on the
        // activity and open its weeks.
        first.findViewById(R.id.btn_program_start).performClick();
        assertEquals(1, main.selectedProgram.id);
        Intent weeks = next();
        assertEquals(WeekActivity.class.getName(), weeks.getComponent().getClassName());
        assertEquals(1, ((ProgramObject) weeks.getParcelableExtra("PLAN")).id);

        RecyclerView rows = home.getView().findViewById(R.id.rc_sections);
        // A tap on a whole section row is expected to open the day preview of that workout at day
        // index 0.
        rowWithText(rows, "Chest Workout").performClick();
        Intent preview = next();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(11, ((ProgramObject) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void topListShowsEveryProgramBesideTheAd() {
        HomeFragment home = (HomeFragment) openTab(R.id.homeTabsFragment);
        // Clearing the sublist from index 2 leaves only items 0 and 1 in the adapter's list.
        home.programAdapter.items.subList(2, home.programAdapter.items.size()).clear();
        // Delivering an ad as if the LiveData fired; 1 is passed to the observer as given.
        new HomeObserver(home, 1).onChanged(new SampleNativeAd());
        idle();
        RecyclerView top = home.getView().findViewById(R.id.rc_top_programs);
        // Two kept programs plus the ad row give 3; item 1's name must still be shown, so the ad
        // did not take its place.
        assertEquals(3, top.getAdapter().getItemCount());
        assertNotNull(rowWithText(top, ((ProgramObject) home.programAdapter.items.get(1)).name));
        assertNotNull(rowWithText(top, "Stretch daily"));
    }

    @Test
    public void moreOpensAllTopPrograms() {
        HomeFragment home = (HomeFragment) openTab(R.id.homeTabsFragment);
        home.getView().findViewById(R.id.tv_more_top).performClick();
        Intent more = next();
        assertEquals(ExploreDetailActivity.class.getName(), more.getComponent().getClassName());
        // The list title travels as PLAN_LIST_NAME and must equal the top_programs string
        // resource.
        assertEquals(main.getString(R.string.top_programs), more.getStringExtra("PLAN_LIST_NAME"));
        // Building the detail screen from the very same intent checks that it loads what Home
        // asked for.
        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, more).setup().get();
        assertEquals(5, detail.programs.size());
        assertEquals(5, detail.programs.get(4).id);
    }

    @Test
    public void shortcutsAndTodaysFood() throws Exception {
        HomeFragment home = (HomeFragment) openTab(R.id.homeTabsFragment);
        TextView info = home.getView().findViewById(R.id.tv_home_info);
        // With nothing logged yet the summary reads zero.
        assertEquals("0 kcal", info.getText().toString());
        // a meal logged today (the food diary's day totals) shows up on Home
        FoodViewModel food = new ViewModelProvider(main).get(FoodViewModel.class);
        // Whole days since the epoch, truncated; the millis are UTC, so no time-zone offset is
        // applied.
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        // get() blocks until the write has finished on the database executor, so only the UI
        // update is left to wait for.
        RecipeDatabase.databaseExecutor.submit(new NutritionUpdateTask(food.repository, 0, 0, 0, 452.4f, 0, 0, 0, 0, 0, 0, 0, 0, today)).get();
        // Deadline 10 s ahead; nanoTime is used because it never jumps with the wall clock.
        long end = System.nanoTime() + 10_000_000_000L;
        // The new total reaches the view through posted work, so the loop idles the main looper
        // and yields to background threads until the text changes or time runs out.
        while (!"452 kcal".contentEquals(info.getText()) && System.nanoTime() < end) {
            idle();
            Thread.yield();
        }
        // 452.4 kcal is expected to show as the whole number 452.
        assertEquals("452 kcal", info.getText().toString());
        home.getView().findViewById(R.id.btn_nav_to_workout).performClick();
        idle();
        assertEquals(MyWorkoutActivity.class.getName(), next().getComponent().getClassName());
        // The food shortcut navigates inside the same nav host rather than starting an activity,
        // so the check reads the current destination.
        home.getView().findViewById(R.id.btn_nav_to_food).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        assertEquals(R.id.listRecipeFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void exploreOpensProgramsGroupsAndFocusAreas() {
        ExploreFragment explore = (ExploreFragment) openTab(R.id.exploreFragment);
        View root = explore.getView();
        RecyclerView sections = root.findViewById(R.id.rc_explore_sections);
        // Child 0 of the sections list holds its own inner recycler_view; a card there is expected
        // to open the weekly plan.
        View card = rowWithText((ViewGroup) sections.getChildAt(0).findViewById(R.id.recycler_view), "Abs Beginner");
        card.performClick();
        assertEquals(WeekActivity.class.getName(), next().getComponent().getClassName());
        // Section 1's inner list holds single workouts, which open the day preview instead.
        RecyclerView singles = sections.getChildAt(1).findViewById(R.id.recycler_view);
        rowWithText(singles, "Upper Body Quick").performClick();
        assertEquals(PreviewActivity.class.getName(), next().getComponent().getClassName());

        // A group row opens the detail list titled with the group's own label.
        rowWithText((ViewGroup) root.findViewById(R.id.rc_explore_groups), "Single workouts").performClick();
        Intent group = next();
        assertEquals(ExploreDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("Single workouts", group.getStringExtra("PLAN_LIST_NAME"));

        // A focus row passes its label as FOCUS to the list of all workouts.
        rowWithText((ViewGroup) root.findViewById(R.id.rc_explore_focus), "Chest").performClick();
        Intent focus = next();
        assertEquals(AllWorkoutActivity.class.getName(), focus.getComponent().getClassName());
        assertEquals("Chest", focus.getStringExtra("FOCUS"));
    }

    @Test
    public void focusListOpensItsPrograms() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllWorkoutActivity.class).putExtra("FOCUS", "Abs");
        AllWorkoutActivity screen = Robolectric.buildActivity(AllWorkoutActivity.class, intent).setup().get();
        // Built without openTab, so this list must be laid out here before rows can be found.
        layout(screen.binding.recyclerView);
        rowWithText(screen.binding.recyclerView, "Abs & Legs Burner").performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // A focus-list entry opens the preview of that program at day index 0.
        assertEquals(90, ((ProgramObject) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void focusListsHoldTheirAreasAndAllHoldsEveryProgram() {
        // Each pair is a FOCUS value and the expected program ids, joined by commas in list order.
        String[][] cases = {{"Shoulder & Back", "57"}, {"Chest", "126"}, {"Arm", "125"}, {"Lower Body", "90"}, {"Full Body", "125,126"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllWorkoutActivity.class).putExtra("FOCUS", c[0]);
            AllWorkoutActivity screen = Robolectric.buildActivity(AllWorkoutActivity.class, intent).setup().get();
            StringBuilder ids = new StringBuilder();
            // Joins ids with a comma before each but the first, for example 125 and 126 give
            // "125,126".
            for (Object p : screen.mProgramList) ids.append(ids.length() == 0 ? "" : ",").append(((ProgramObject) p).id);
            // The focus name is the assertion message, so a failure shows which case broke.
            assertEquals(c[0], c[1], ids.toString());
        }
        Intent all = new Intent(RuntimeEnvironment.getApplication(), AllWorkoutActivity.class).putExtra("FOCUS", "All");
        AllWorkoutActivity screen = Robolectric.buildActivity(AllWorkoutActivity.class, all).setup().get();
        // "All" is expected to list 19 programs.
        assertEquals(19, screen.mProgramList.size());
    }

    @Test
    public void exploreActivityOpensWithAnEmptyList() {
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        // Started with no extras, this screen is expected to show an empty list.
        assertEquals(0, screen.binding.recyclerView.getAdapter().getItemCount());
    }
}
