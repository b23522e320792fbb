package com.talnotec.homeworkouts.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.model.MealFavorite;

/**
 * Gson type token for deserializing a single MealFavorite from JSON text.
 */
class MealFavoriteTypeToken extends TypeToken<MealFavorite> {
    public MealFavoriteTypeToken() {
    }
}
