/*
 * Backs the food-logging screens with one shared Room RecipeDatabase, built lazily in the
 * constructor, and an in-memory list of the foods being edited. Each read method acquires a
 * RoomSQLiteQuery on the repository's dao. Most reads return LiveData from the database's
 * invalidation tracker, which reruns the query when a listed table changes; getMealsByDate instead
 * returns a one-shot Single. updateMeals and toggleFavorite hand their writes to RecipeDatabase
 * executors. addFood and removeFood change the current foods list in place and pass it back into
 * foods.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.E_2;
import androidx.lifecycle.H_2;

import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;
import com.talnotec.homeworkouts.utils.HistoryDatabase;
import com.talnotec.homeworkouts.utils.RecipeDatabase;
import com.talnotec.homeworkouts.utils.RecipeDatabase_Impl;

import app.recipe.query.FoodRepository;
import app.recipe.query.NutritionUpdateTask;
import app.recipe.query.RecipeActionTask;
import app.recipe.query.RecipeQueryTask;
import repository.RepositoryHolder;
import data.FoodDataSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class FoodViewModel extends AndroidViewModel {
    public final RepositoryHolder repository;
    public final FoodDataSource dataSource;
    public final H_2<ArrayList<Food>> foods;

    public FoodViewModel(Application application) {
        super(application);
        // The shared database is built only once: the static instance is checked again inside the
        // lock, so two threads racing past the first check cannot both build it.
        RepositoryHolder obj = new RepositoryHolder(15, false);
        if (RecipeDatabase.instance == null) {
            synchronized (HistoryDatabase.class) {
                if (RecipeDatabase.instance == null) {
                    RoomDatabase.Builder<RecipeDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), RecipeDatabase.class, "recipe_database");
                    builder.addCallback(RecipeDatabase.callback);
                    RecipeDatabase.instance = builder.build();
                }
            }
        }
        // Any RepositoryHolder created here gets its dao from the shared instance, so every view
        // model reads and writes the same database.
        obj.dao = RecipeDatabase.instance.foodRepository();
        this.repository = obj;
        this.dataSource = new FoodDataSource(obj.dao);
        // Starts with an empty list, not null, so addFood and removeFood can use the current list
        // right away.
        this.foods = new H_2(new ArrayList());
    }

    public final LiveData<List<MealFavorite>> getFavoriteMeals(){
        FoodRepository dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from MealFavorite", 0);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        // Passing false runs the query outside a transaction; the result refreshes after each
        // change to MealFavorite.
        return database.getInvalidationTracker().createLiveData(new String[]{"MealFavorite"}, false, new RecipeQueryTask(dao, query, 9));
    }

    public final LiveData<DayMeal> getDayMeals(Long date){
        FoodRepository dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date = ?", 1);
        query.bindLong(1, date);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        return database.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new RecipeQueryTask(dao, query, 8));
    }

    public final Single getMealsByDate(long date) {
        FoodRepository dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Meal where date =?", 1);
        query.bindLong(1, date);
        // fromCallable defers the query until subscription, so it runs on whatever scheduler the
        // subscriber picks and is not observed again afterwards.
        return Single.fromCallable(new RecipeQueryTask(dao, query, 0));
    }

    public final LiveData<List<Food>> getCustomFoods() {
        FoodRepository dao = repository.dao;
        // Without % wildcards this LIKE matches only a brandName equal to custom, ignoring ASCII
        // case, so a brand such as Custom Mix is left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where brandName like 'custom' ", 0);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        return database.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(dao, query, 7));
    }

    public final void addFood(Food food) {
        E_2 liveData = foods;
        List<Food> foodList = (List<Food>) liveData.d();
        // The scale is reset on the caller's Food object itself, so a food added again counts as
        // one default serving in updateMeals.
        food.scale = 1;
        foodList.add(food);
        liveData.k(foodList);
    }

    public final void removeFood(Food food) {
        E_2 liveData = foods;
        List<Food> foodList = (List<Food>) liveData.d();
        // Only the first entry with an equal id is removed; when nothing matches, the unchanged
        // list is still passed back.
        for (int i = 0; i < foodList.size(); i++) {
            if (food.getId().equals(foodList.get(i).getId())) {
                foodList.remove(i);
                break;
            }
        }
        liveData.k(foodList);
    }

    public final void updateMeals(List<Meal> meals, long date){

        float carb = 0, protein = 0, fat = 0, kcal = 0,
                fiber = 0, potassium = 0, vitA = 0, vitC = 0,
                calcium = 0, iron = 0, satuFat = 0, sodium = 0;

        // Each nutrient is summed as the food's serving at defaultServingIndex times its scale;
        // for example, carbohydrate 20 at scale 1.5 adds 30. A null value adds nothing.
        for (Meal meal: meals){
            for (Food food: meal.getFoodList()){
                Serving serving = food.getServings().get(food.defaultServingIndex);
                float scale = food.scale;

                if(serving.getCarbohydrate() != null) carb += serving.getCarbohydrate().floatValue() * scale;
                if(serving.getProtein() != null) protein += serving.getProtein().floatValue() * scale;
                if(serving.getFat() != null) fat += serving.getFat().floatValue() * scale;
                if(serving.getCalories() != null) kcal += serving.getCalories().floatValue() * scale;
                if(serving.getFiber() != null) fiber += serving.getFiber().floatValue() * scale;

                if(serving.getPotassium() != null) potassium += serving.getPotassium().floatValue() * scale;
                if(serving.getVitaminA() != null) vitA += serving.getVitaminA().floatValue() * scale;
                if(serving.getVitaminC() != null) vitC += serving.getVitaminC().floatValue() * scale;
                if(serving.getCalcium() != null) calcium += serving.getCalcium().floatValue() * scale;
                if(serving.getIron() != null) iron += serving.getIron().floatValue() * scale;

                if(serving.getSaturatedFat() != null) satuFat += serving.getSaturatedFat().floatValue() * scale;
                if(serving.getSodium() != null) sodium += serving.getSodium().floatValue() * scale;
            }
        }

        // All twelve totals and the date go to one NutritionUpdateTask on databaseExecutor. An
        // empty meal list still submits a task, with every total 0.
        RecipeDatabase.databaseExecutor.execute(new NutritionUpdateTask(repository, carb, protein, fat, kcal, fiber, potassium, vitA, vitC, calcium, iron, satuFat, sodium, date));
    }

    /**
     * The day's totals in the form the nutrient guide reads. Nutrients the diary does not add up
     * (sugar, salt, vitamins B6, B12, D and E) count as 0.
     */
    public final LiveData<Day> loadDay(long date) {
        LiveData<DayMeal> dayMeals = getDayMeals(date);
        // A missing DayMeal row maps to null rather than to a Day of zeros, so observers must
        // handle null.
        return Transformations.map(dayMeals, dayMeal -> dayMeal == null ? null : new Day(dayMeal));
    }

    /** Flips the food's favourite mark and stores it. */
    public final void toggleFavorite(Food food) {
        // The flag changes on the caller's thread before the write is queued, so the object
        // already shows the new state while the task runs on executor, not databaseExecutor.
        food.isFavorite = !food.isFavorite;
        RecipeDatabase.executor.execute(new RecipeActionTask(repository, food, 0));
    }

    /**
     * The day's totals row with the day's logged meals (null while the day has no totals row).
     * Reruns when either table changes.
     */
    public final LiveData getDayMealBundle(long date) {
        FoodRepository dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date = ?", 1);
        query.bindLong(1, date);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        // Passing true runs the query in a transaction. Listing Meal as well makes meal edits
        // refresh the result, even though the SQL selects only from DayMeal.
        return database.getInvalidationTracker().createLiveData(new String[]{"Meal", "DayMeal"}, true, new RecipeQueryTask(dao, query, 6));
    }

    /** The stored day totals up to and including the given day, oldest first, for the chart. */
    public final LiveData getDayHistory(long date) {
        FoodRepository dao = repository.dao;
        // Rows are sorted by ascending date; a later day's row is never included, even if it
        // exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date <= ? order by date", 1);
        query.bindLong(1, date);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        return database.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new RecipeQueryTask(dao, query, 5));
    }

    /** Whether the stored food with this id is a favourite (null while it is not stored). */
    public final LiveData getFavoriteState(long id) {
        FoodRepository dao = repository.dao;
        // Only the isFavorite column is read, not the whole Food row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select isFavorite from Food where id = ?", 1);
        query.bindLong(1, id);
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;
        return database.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(dao, query, 1));
    }
}
