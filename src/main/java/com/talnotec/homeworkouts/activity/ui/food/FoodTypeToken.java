/*
 * Gson type token for deserializing a single Food from JSON.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.platform.model.Food;

class FoodTypeToken extends TypeToken<Food> {
    public FoodTypeToken() {
    }
}
