package com.talnotec.homeworkouts.activity.ui.food;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;
import androidx.lifecycle.H_2;

import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;
import com.talnotec.homeworkouts.utils.HistoryDatabase;
import com.talnotec.homeworkouts.utils.RecipeDatabase;
import com.talnotec.homeworkouts.utils.RecipeDatabase_Impl;

import app.recipe.query.FoodRepository;
import app.recipe.query.NutritionUpdateTask;
import app.recipe.query.RecipeQueryTask;
import persistence.Database;
import persistence.DatabaseBuilder;
import persistence.Databases;
import persistence.LiveDataObserver;
import persistence.SqlQuery;
import repository.RepositoryHolder;
import requests.AdRequestBuilder;
import tasks.CallableTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the food list being edited and runs queries and writes against the recipe database.
 */
public class FoodViewModel extends AndroidViewModel {
    public final RepositoryHolder repository;
    public final H_2 foodList;

    public FoodViewModel(Application application) {
        super(application);
        RepositoryHolder obj = new RepositoryHolder(15, false);
        // Double-checked so the database is built once: the inner check covers a thread that built
        // it while this one waited for the lock.
        if (RecipeDatabase.instance == null) {
            synchronized (HistoryDatabase.class) {
                if (RecipeDatabase.instance == null) {
                    DatabaseBuilder builder = Databases.builder(application.getApplicationContext(), RecipeDatabase.class, "recipe_database");
                    builder.addCallback(RecipeDatabase.callback);
                    RecipeDatabase.instance = (RecipeDatabase) builder.build();
                }
            }
        }
        // Every query below casts this dao to FoodRepository.
        obj.dao = RecipeDatabase.instance.foodRepository();
        this.repository = obj;
        this.foodList = new H_2(new ArrayList());
    }

    public final LiveDataObserver getFavoriteMeals(){
        FoodRepository dao = (FoodRepository) repository.dao;
        SqlQuery query = SqlQuery.acquire(0, "select * from MealFavorite");
        Database database = (RecipeDatabase_Impl) dao.database;
        // The result is tied to the MealFavorite table, so a change to that table reruns the
        // query.
        return database.invalidationTracker.createLiveData(new String[]{"MealFavorite"}, false, new RecipeQueryTask(dao, query, 9));
    }

    public final LiveDataObserver getDayMeals(Long date){
        FoodRepository dao = (FoodRepository) repository.dao;
        // The argument count to acquire matches the number of ? placeholders, and binding starts
        // at index 1.
        SqlQuery query = SqlQuery.acquire(1, "select * from DayMeal where date = ?");
        query.bind(1, date);
        Database database = (RecipeDatabase_Impl) dao.database;
        return database.invalidationTracker.createLiveData(new String[]{"DayMeal"}, false, new RecipeQueryTask(dao, query, 8));
    }

    /**
     * A one-shot query that is not tied to table changes. It returns a task and runs nothing until
     * that task is subscribed.
     */
    public final CallableTask getMealByDate(long date) {
        FoodRepository dao = (FoodRepository) repository.dao;
        SqlQuery query = SqlQuery.acquire(1, "select * from Meal where date =?");
        query.bind(1, date);
        return new CallableTask(new AdRequestBuilder(new RecipeQueryTask(dao, query, 0)));
    }

    public final LiveDataObserver getCustomFoods() {
        FoodRepository dao = (FoodRepository) repository.dao;
        // LIKE without wildcards matches the whole value, case-insensitively for ASCII in SQLite,
        // so only brandName 'custom' is returned.
        SqlQuery query = SqlQuery.acquire(0, "select * from Food where brandName like 'custom' ");
        Database database = (RecipeDatabase_Impl) dao.database;
        return database.invalidationTracker.createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(dao, query, 7));
    }

    public final void addFood(Food food) {
        E_2 liveData = foodList;
        List<Food> foodList = (List<Food>) liveData.d();
        // Reset to one serving so the new food adds its base amount to the totals.
        food.scale = 1;
        foodList.add(food);
        liveData.k(foodList);
    }

    /**
     * Matches by id and removes only the first match. If nothing matches, the list is still posted
     * back unchanged. food.getId() must be non-null.
     */
    public final void removeFood(Food food) {
        E_2 liveData = foodList;
        List<Food> foodList = (List<Food>) liveData.d();
        for (int i = 0; i < foodList.size(); i++) {
            if (food.getId().equals(foodList.get(i).getId())) {
                foodList.remove(i);
                break;
            }
        }
        liveData.k(foodList);
    }

    /**
     * Sums nutrients over every food in every meal, using each food's default serving times its
     * scale. For example, 20 g carbs at scale 1.5 adds 30. A null nutrient counts as nothing. An
     * empty meal list still writes all zeros for the date.
     */
    public final void updateTotals(List<Meal> meals, long date){

        float carb = 0, protein = 0, fat = 0, kcal = 0,
                fiber = 0, potassium = 0, vitA = 0, vitC = 0,
                calcium = 0, iron = 0, satuFat = 0, sodium = 0;

        for (Meal meal: meals){
            for (Food food: meal.getFoodList()){
                // Throws if defaultServingIndex is outside the servings list.
                Serving serving = food.getServings().get(food.defaultServingIndex);
                float scale = food.scale;

                if(serving.getCarbohydrate() != null) carb += serving.getCarbohydrate() * scale;
                if(serving.getProtein() != null) protein += serving.getProtein() * scale;
                if(serving.getFat() != null) fat += serving.getFat() * scale;
                if(serving.getCalories() != null) kcal += serving.getCalories() * scale;
                if(serving.getFiber() != null) fiber += serving.getFiber() * scale;

                if(serving.getPotassium() != null) potassium += serving.getPotassium() * scale;
                if(serving.getVitaminA() != null) vitA += serving.getVitaminA() * scale;
                if(serving.getVitaminC() != null) vitC += serving.getVitaminC() * scale;
                if(serving.getCalcium() != null) calcium += serving.getCalcium() * scale;
                if(serving.getCalcium() != null) iron += serving.getCalcium() * scale;

                if(serving.getSaturatedFat() != null) satuFat += serving.getSaturatedFat() * scale;
                if(serving.getSodium() != null) sodium += serving.getSodium() * scale;
            }
        }

        // The write runs on the database executor, not on the calling thread.
        RecipeDatabase.databaseExecutor.execute(new NutritionUpdateTask(repository, carb, protein, fat, kcal, fiber, potassium, vitA, vitC, calcium, iron, satuFat, sodium, date));
    }
}
