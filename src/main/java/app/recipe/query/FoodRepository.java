package app.recipe.query;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.ListJsonUtils;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.ArrayList;

import helper.RecipeUpdateStatement;
import io.reactivex.Single;

/**
 * Data access for the recipe database. Room's compiler writes the inserts and deletes; the reads
 * are RecipeQueryTask callables built by the callers on this repository's database.
 */
@Dao
public abstract class FoodRepository {

    public final RoomDatabase database;
    public final RecipeUpdateStatement updateStatement;

    public FoodRepository(RoomDatabase database) {
        this.database = database;
        this.updateStatement = new RecipeUpdateStatement(database);
    }

    /** Adds a food, or replaces the one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFood(Food food);

    @Delete
    public abstract void deleteFood(Food food);

    /** Adds a meal, or replaces the one with the same date and rep. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMeal(Meal meal);

    /** Adds the day totals, or replaces the row of the same date. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDayMeal(DayMeal dayMeal);

    /** Adds a favourite meal, or replaces the one with the same name. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFavorite(MealFavorite mealFavorite);

    @Delete
    public abstract void deleteFavorite(MealFavorite mealFavorite);

    /**
     * The food with this id, read on subscription; fails with EmptyResultException when there
     * is none.
     */
    public Single<Food> getFood(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where id = ?", 1);
        query.bindLong(1, id);
        return Single.fromCallable(new RecipeQueryTask(this, query, 2));
    }

    /**
     * Fills each date's list with the Meal rows of that date. Dates are read in chunks of at most
     * 999, the SQLite limit on bound arguments.
     */
    public void populateRelations(LongSparseArray<ArrayList<Meal>> mealsByDate) {
        if (mealsByDate.isEmpty()) {
            return;
        }
        int size = mealsByDate.size();
        for (int start = 0; start < size; start += 999) {
            int count = Math.min(999, size - start);
            StringBuilder sql = new StringBuilder("SELECT * FROM Meal WHERE date IN (");
            for (int i = 0; i < count; i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), count);
            for (int i = 0; i < count; i++) {
                query.bindLong(i + 1, mealsByDate.keyAt(start + i));
            }
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int rep = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                int foodList = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int energy = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                int descriptions = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                int isReminder = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");
                while (cursor.moveToNext()) {
                    ArrayList<Meal> meals = mealsByDate.get(cursor.getLong(date));
                    if (meals == null) {
                        continue;
                    }
                    Meal meal = new Meal(cursor.getLong(date), cursor.getInt(rep),
                            ListJsonUtils.toFoodList(cursor.isNull(foodList) ? null : cursor.getString(foodList)),
                            cursor.isNull(time) ? null : cursor.getString(time));
                    meal.setEnergy(cursor.getFloat(energy));
                    meal.setDescriptions(cursor.isNull(descriptions) ? null : cursor.getString(descriptions));
                    meal.setReminder(cursor.getInt(isReminder) != 0);
                    meals.add(meal);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
    }
}
