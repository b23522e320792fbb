/*
 * Robolectric tests that drive the food screens against a fresh recipe database for each test.
 * Each test builds activities, writes rows through the screen's own DAO on
 * RecipeDatabase.executor, then calls FoodTestSupport.settle so the database threads and the main
 * looper finish before anything is asserted. Checks read list adapters and laid-out rows, raw
 * database rows through SQL, and the result intents the screens hand back. The search test runs a
 * local FoodServer built from the app's assets and puts its URL in preferences before the search
 * activity is created.
 */
package com.talnotec.homeworkouts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.activity.ui.food.AddFoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodListFragment;
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchFragment;
import com.talnotec.homeworkouts.activity.ui.food.FoodDetailActivity;
import com.talnotec.homeworkouts.activity.ui.food.MyFoodActivity;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.recipe.query.FoodRepository;
import helper.AdsHelper;

import static com.talnotec.homeworkouts.FoodTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The food library, favourites, my foods and custom foods, a food's detail. */
@RunWith(RobolectricTestRunner.class)
public class FoodsTest {

    @Before
    public void setUp() {
        // Must run before any activity is built: it drops the previous database and its file and
        // sends Room and Rx io work to the single worker thread that settle can wait on.
        FoodTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Settling first lets queued database work finish before the Room task executor and Rx
        // plugins are reset underneath it.
        FoodTestSupport.tearDown();
    }

    /**
     * A user-made food carries brand "custom" and type "my food", with fixed macros of 10 carbs, 5
     * fat, 5 protein, 10 calcium and 1 iron; the my-food lists show such foods and leave plain
     * ones out.
     */
    private static Food custom(long id, String name, int kcal) {
        Food food = FoodTestSupport.food(id, name, kcal, 10, 5, 5, 10, 1);
        food.setBrandName("custom");
        food.setType("my food");
        return food;
    }

    private static MyFoodActivity openMyFood() {
        MyFoodActivity myFood = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        // Lets the screen's first queries reach their observers, so rows inserted afterwards show
        // up as updates.
        FoodTestSupport.settle();
        return myFood;
    }

    @Test
    public void myFoodListsCustomFoodsAndFavouriteMeals() {
        MyFoodActivity myFood = openMyFood();
        // The DAO comes from the screen's view model, so inserts hit the same database instance
        // the lists observe.
        FoodRepository dao = (FoodRepository) myFood.viewModel.repository.dao;
        MealFavorite favourite = new MealFavorite("Lunch box", "", 0f, new ArrayList<>());
        favourite.setFoodList(Arrays.asList(FoodTestSupport.food(7, "Bread", 250, 50, 3, 8, 20, 2)));
        // Writes run on the database executor, off the main thread, and the following settle waits
        // for that pool to drain.
        RecipeDatabase.executor.execute(() -> {
            dao.insertFood(custom(1, "Protein bar", 210));
            dao.insertFood(FoodTestSupport.food(2, "Apple", 52, 14, 0, 0, 6, 0));
            dao.insertFavorite(favourite);
        });
        FoodTestSupport.settle();

        // Only the custom food is listed; the plain Apple is skipped. The favourite's info line is
        // its total calories, then each food name followed by a comma and a space.
        assertEquals(1, myFood.binding.recentList.getAdapter().getItemCount());
        assertEquals("Protein bar", text(myFood.binding.recentList, 0, R.id.txt_food_name));
        assertEquals(1, myFood.binding.favoritesList.getAdapter().getItemCount());
        assertEquals("Lunch box", text(myFood.binding.favoritesList, 0, R.id.txt_food_name));
        assertEquals("250 Cal / Bread, ", text(myFood.binding.favoritesList, 0, R.id.tv_food_info));
    }

    @Test
    public void customFoodNeedsNameAndCaloriesAndTakesTheNextId() {
        MyFoodActivity myFood = openMyFood();
        // Seeds the next custom-food id with 5 so the saved row's id is known; commit writes
        // synchronously, before the add screen reads it.
        AdsHelper.getInstance(myFood).editor.putLong("CURRENT_FOOD_ID", 5L).commit();
        myFood.binding.addButton.performClick();
        Intent open = shadowOf(myFood).getNextStartedActivity();
        assertEquals(AddFoodActivity.class.getName(), open.getComponent().getClassName());
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, open).setup().get();

        // The name is checked before the calories: the first save flags only the name, and the
        // second flags the calories once a name is given.
        add.binding.saveButton.performClick();
        assertNotNull(add.binding.name.getError());
        add.binding.name.setText("Granola");
        add.binding.saveButton.performClick();
        assertNotNull(add.binding.calories.getError());
        // typed on the keyboard, which clears the previous error mark
        add.binding.calories.onKeyDown(KeyEvent.KEYCODE_PERIOD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        // A lone "." is not a number, so the next save is rejected again.
        assertEquals(".", add.binding.calories.getText().toString());
        add.binding.saveButton.performClick();
        assertNotNull(add.binding.calories.getError());
        // A rejected save keeps the screen open, writes no row and leaves the id counter at 5.
        assertFalse(add.isFinishing());
        FoodTestSupport.settle();
        assertEquals("0", FoodTestSupport.text("select count(*) from Food"));
        assertEquals(5L, AdsHelper.getInstance(myFood).preferences.getLong("CURRENT_FOOD_ID", 0));

        // With valid calories, the save takes id 5, bumps the counter to 6 and closes the screen.
        // Servings are stored as text, so the check only looks for the typed values.
        add.binding.calories.setText("420");
        add.binding.protein.setText("9.5");
        add.binding.saveButton.performClick();
        FoodTestSupport.settle();
        assertTrue(add.isFinishing());
        assertEquals("Granola", FoodTestSupport.text("select name from Food where id = 5 and brandName = 'custom' and type = 'my food'"));
        String servings = FoodTestSupport.text("select servings from Food where id = 5");
        assertTrue(servings, servings.contains("420") && servings.contains("9.5"));
        assertEquals(6L, AdsHelper.getInstance(myFood).preferences.getLong("CURRENT_FOOD_ID", 0));
        // The my-food list has picked up the new row through its observer once the work settles.
        assertEquals("Granola", text(myFood.binding.recentList, 0, R.id.txt_food_name));
    }

    @Test
    public void customFoodIsEditedAndDeletedAfterConfirming() {
        MyFoodActivity myFood = openMyFood();
        FoodRepository dao = (FoodRepository) myFood.viewModel.repository.dao;
        RecipeDatabase.executor.execute(() -> dao.insertFood(custom(3, "Shake", 180)));
        FoodTestSupport.settle();
        RecyclerView list = myFood.binding.recentList;

        // Tapping a custom food opens the add screen in edit mode (OPTION 3), already filled with
        // the stored calories.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(myFood).getNextStartedActivity();
        assertEquals(3, edit.getIntExtra("OPTION", 0));
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, edit).setup().get();
        assertEquals("180", add.binding.calories.getText().toString());
        add.binding.name.setText("Berry shake");
        add.binding.saveButton.performClick();
        FoodTestSupport.settle();
        // Saving an edit replaces the row rather than adding one: the count stays at 1 and the
        // list shows the new name.
        assertEquals("1", FoodTestSupport.text("select count(*) from Food"));
        assertEquals("Berry shake", text(list, 0, R.id.txt_food_name));

        // The info button on a custom row asks for confirmation; the negative button keeps the
        // food and the positive one deletes it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnInfo).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FoodTestSupport.settle();
        assertEquals("1", FoodTestSupport.text("select count(*) from Food"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnInfo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FoodTestSupport.settle();
        // text returns null when the query has no row, so this proves the table is empty.
        assertNull(FoodTestSupport.text("select name from Food"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void foodDetailTogglesFavouritePicksServingAndAnswersTheMeal() {
        // Oats get two servings: 100 g at 380 kcal at index 0, and 1 cup at 300 kcal at index 1.
        Food oats = FoodTestSupport.food(11, "Oats", 380, 66, 7, 13, 50, 4);
        com.talnotec.homeworkouts.platform.model.Serving cup = new com.talnotec.homeworkouts.platform.model.Serving();
        cup.setServingDescription("1 cup");
        cup.setMeasurementDescription("cup");
        cup.setNumberOfUnits(new java.math.BigDecimal(1));
        cup.setCalories(new java.math.BigDecimal(300));
        oats.getServings().add(cup);
        // The food travels as Gson JSON in FOOD_ITEM, and the screen gets OPTION 1.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FoodDetailActivity.class)
                .putExtra("FOOD_ITEM", new com.google.gson.Gson().toJson(oats)).putExtra("OPTION", 1);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, open).setup().get();
        FoodTestSupport.settle();

        // Each tap flips the stored isFavorite flag: 1 after the first tap, 0 after the second.
        detail.binding.favoriteButton.performClick();
        FoodTestSupport.settle();
        assertEquals("1", FoodTestSupport.text("select isFavorite from Food where id = 11"));
        assertTrue(detail.isFavorite);
        detail.binding.favoriteButton.performClick();
        FoodTestSupport.settle();
        assertEquals("0", FoodTestSupport.text("select isFavorite from Food where id = 11"));

        detail.binding.servingSpinner.setSelection(1);
        // Idling lets the spinner's selection callback run on the main looper before the amount is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        detail.binding.amountInput.setText("2");
        // One cup at 300 kcal times an amount of 2 gives 600.0 Cal.
        assertTrue(detail.binding.nutrientsText.getText().toString().contains("Calories: 600.0 Cal"));
        // Saving answers with OPTION 4 and the food updated to the chosen serving index 1 and
        // scale 2.
        detail.binding.saveButton.performClick();
        Intent answer = shadowOf(detail).getResultIntent();
        assertEquals(4, answer.getIntExtra("OPTION", 0));
        Food changed = new com.google.gson.Gson().fromJson(answer.getStringExtra("FOOD_ITEM"), Food.class);
        assertEquals(1, changed.defaultServingIndex);
        assertEquals(2f, changed.scale, 0.001f);

        // A second screen built from the same intent shows that remove answers with OPTION 1.
        FoodDetailActivity again = Robolectric.buildActivity(FoodDetailActivity.class, open).setup().get();
        again.binding.removeButton.performClick();
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("OPTION", 0));
    }

    @Test
    public void libraryShowsFavouritesAndRecentFoodsAndPicksThem() {
        // the picker opened on its last tab: the library tab beside it is built too
        org.robolectric.android.controller.ActivityController<FoodSearchActivity> controller =
                Robolectric.buildActivity(FoodSearchActivity.class).create();
        FoodSearchActivity search = controller.get();
        // Jumping without animation makes page 2 current before start.
        search.vpFood.setCurrentItem(2, false);
        controller.start().postCreate(null).resume().visible();
        FoodTestSupport.settle();
        FoodRepository dao = (FoodRepository) search.viewModel.repository.dao;
        Food apple = FoodTestSupport.food(2, "Apple", 52, 14, 0, 0, 6, 0);
        apple.isFavorite = true;
        // Rows inserted: Apple as a favourite, Banana, one custom bar and 55 fillers. That leaves
        // 56 plain, non-favourite foods for the recent list, which shows 50 of them.
        RecipeDatabase.executor.execute(() -> {
            dao.insertFood(apple);
            dao.insertFood(FoodTestSupport.food(3, "Banana", 89, 23, 0, 1, 5, 0));
            dao.insertFood(custom(4, "My bar", 200));
            for (int i = 0; i < 55; i++) dao.insertFood(FoodTestSupport.food(100 + i, "Food " + i, 10, 1, 1, 1, 1, 0));
        });
        FoodTestSupport.settle();
        FoodListFragment library = null;
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoodListFragment) library = (FoodListFragment) f;
        }
        // The first list holds favourites only (Apple); the second excludes custom and favourite
        // foods.
        assertEquals(1, library.firstAdapter.getItemCount());
        assertEquals("Apple", text(library.binding.recyclerView1, 0, R.id.rowName));
        assertEquals(50, library.secondAdapter.getItemCount());
        for (Object food : library.secondAdapter.items) {
            assertTrue(!((Food) food).getBrandName().equals("custom") && !((Food) food).isFavorite);
        }

        // Tapping a row's remove button toggles the food in the picked list: Apple and the top
        // recent food give 2, and tapping Apple again leaves 1.
        pick(library.binding.recyclerView1, 0);
        pick(library.binding.recyclerView2, 0);
        assertEquals(2, search.viewModel.foods.getValue().size());
        pick(library.binding.recyclerView1, 0);
        assertEquals(1, search.viewModel.foods.getValue().size());
        // Done returns the picked foods as FOOD_LIST: Banana is there and Apple, un-picked, is
        // not.
        search.findViewById(R.id.doneButton).performClick();
        String list = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        assertTrue(list.contains("Banana") && !list.contains("Apple"));
    }

    /** Submits a query on the search tab and waits for the stand-in server's answer to reach the screen. */
    private static void submit(FoodSearchFragment tab, String query) throws Exception {
        // The listener is registered before the query is sent so the network answer cannot be
        // missed. Blank queries send nothing and are not waited on, and the 20-second bound fails
        // the test instead of hanging it.
        java.util.concurrent.Semaphore answered = new java.util.concurrent.Semaphore(0);
        com.android.volley.RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED) answered.release();
        };
        tab.dbHelper.addRequestEventListener(listener);
        tab.searchView.setQuery(query, true);
        if (!query.trim().isEmpty()) assertTrue(answered.tryAcquire(20, java.util.concurrent.TimeUnit.SECONDS));
        tab.dbHelper.removeRequestEventListener(listener);
        // The parsed answer reaches the adapter through main-thread work, which settle runs.
        FoodTestSupport.settle();
    }

    private static java.util.List<String> names(FoodSearchFragment tab) {
        java.util.List<String> names = new ArrayList<>();
        // Names come from the adapter's items in display order.
        for (com.talnotec.homeworkouts.platform.model.CompactFood food : tab.foodSearchAdapter.items) names.add(food.getName());
        return names;
    }

    @Test
    public void searchShowsMatchingFoodsAndSavesTheTickedOne() throws Exception {
        example.fatsecret.FoodServer server = new example.fatsecret.FoodServer(org.robolectric.RuntimeEnvironment.getApplication().getAssets());
        try {
            // The URL is committed before the activity exists, so the search tab sends its
            // requests to this server.
            app.broadcast.receivers.PrefsUtil.getPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                    .putString("FOOD_SERVER_URL", server.url()).commit();
            FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
            FoodTestSupport.settle();
            FoodSearchFragment tab = null;
            for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof FoodSearchFragment) tab = (FoodSearchFragment) f;
            }

            // A blank query leaves the result list empty.
            submit(tab, "  ");
            assertEquals(0, tab.mFoodSearch.getAdapter().getItemCount());
            submit(tab, "apple");
            assertEquals(Arrays.asList("Apple", "Apple Juice"), names(tab));
            // Rows must be laid out before their view holders can be read.
            lay(tab.mFoodSearch);
            assertEquals("Apple", text(tab.mFoodSearch, 0, R.id.searchName));
            assertTrue(text(tab.mFoodSearch, 0, R.id.searchInfo).contains("Calories: 95kcal"));
            // A query the server does not match clears the earlier results.
            submit(tab, "pizza");
            assertEquals(0, tab.mFoodSearch.getAdapter().getItemCount());

            submit(tab, "Banana");
            assertEquals(Arrays.asList("Banana"), names(tab));
            // Ticking the box sends a second request to load the food, which this semaphore waits
            // for.
            java.util.concurrent.Semaphore loaded = new java.util.concurrent.Semaphore(0);
            tab.dbHelper.addRequestEventListener((request, event) -> {
                if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED) loaded.release();
            });
            lay(tab.mFoodSearch);
            ((android.widget.CheckBox) tab.mFoodSearch.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchSaved)).performClick();
            assertTrue(loaded.tryAcquire(20, java.util.concurrent.TimeUnit.SECONDS));
            FoodTestSupport.settle();
            // The ticked food is saved under its server id, with its serving data stored as text.
            assertEquals("Banana", FoodTestSupport.text("select name from Food where id = 35755"));
            String servings = FoodTestSupport.text("select servings from Food where id = 35755");
            assertTrue(servings, servings.contains("105"));
            assertEquals("Added 1 items", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // a food without a brand is listed among the library's recent foods
            FoodListFragment library = null;
            for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof FoodListFragment) library = (FoodListFragment) f;
            }
            // The saved food has no brand, so it heads the library's recent list.
            assertEquals("Banana", ((Food) library.secondAdapter.items.get(0)).getName());

            search.findViewById(R.id.doneButton).performClick();
            String list = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
            // The returned list carries the saved food's name and id.
            assertTrue(list, list.contains("Banana") && list.contains("35755"));
        } finally {
            server.close();
        }
    }

    /**
     * Lays out the list, taps the row's remove button, and idles the main looper so the posted
     * changes land before the caller asserts.
     */
    private static void pick(RecyclerView list, int row) {
        lay(list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rowRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the list exactly 1080 px wide and at most 1920 px tall, then lays it out at the
     * measured height. This binds the visible rows, so only rows that fit on that screen are
     * returned by findViewHolderForAdapterPosition.
     */
    private static void lay(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
