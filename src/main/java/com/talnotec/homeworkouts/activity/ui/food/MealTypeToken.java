package com.talnotec.homeworkouts.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.model.Meal;

/**
 * Gson type token for deserializing a single Meal from JSON.
 */
class MealTypeToken extends TypeToken<Meal> {
    public MealTypeToken() {
    }
}
