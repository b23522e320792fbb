/*
 * Room type converters that turn food and serving lists into Gson JSON strings and back. Meal and
 * MealFavorite register this class through @TypeConverters, which is how their List<Food> fields
 * are stored as a single text column. The writer and reader for each list type build their tokens
 * from separate subclasses with the same type argument.
 */
package com.talnotec.homeworkouts.model;

import androidx.room.TypeConverter;

import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import java.util.List;

public abstract class ListJsonUtils {

    @TypeConverter
    public static String foodListToJson(List<Food> foods) {
        return new com.google.gson.Gson().toJson(
                foods,
                new FoodListCopyTypeToken().b
        );
    }

    @TypeConverter
    public static String servingListToJson(List<Serving> servings) {
        return new com.google.gson.Gson().toJson(
                servings,
                new ServingListCopyTypeToken().b
        );
    }

    /**
     * Builds a fresh Gson and token on every call and casts the parsed result to a List without
     * checking it.
     */
    @TypeConverter
    public static List<Food> toFoodList(String json) {
        k7.TypeToken token = new FoodListTypeToken();
        return (List) new com.google.gson.Gson().fromJson(json, token.b);
    }

    @TypeConverter
    public static List<Serving> toServings(String json) {
        k7.TypeToken token = new ServingListTypeToken();
        return (List) new com.google.gson.Gson().fromJson(json, token.b);
    }
}
