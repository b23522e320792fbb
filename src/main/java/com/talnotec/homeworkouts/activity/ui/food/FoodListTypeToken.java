/*
 * Gson type token for List<Food>, keeping the element type that erasure would otherwise lose.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<Food>> {
    public FoodListTypeToken() {
    }
}
