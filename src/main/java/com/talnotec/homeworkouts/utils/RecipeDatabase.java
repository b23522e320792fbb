package com.talnotec.homeworkouts.utils;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.recipe.query.FoodRepository;

/**
 * The food diary database "recipe_database": foods, logged meals, day totals and favourite meals.
 * Room's compiler writes RecipeDatabase_Impl from this class. FoodViewModel builds the one
 * instance; writes go through the shared executor (read under three names by the callers).
 */
@Database(entities = {Food.class, Meal.class, DayMeal.class, MealFavorite.class}, version = 1, exportSchema = false)
public abstract class RecipeDatabase extends RoomDatabase {

    public static volatile RecipeDatabase instance;

    public static final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
    };

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final ExecutorService databaseExecutor = executor;
    public static final ExecutorService writeExecutor = executor;

    public abstract FoodRepository foodRepository();
}
