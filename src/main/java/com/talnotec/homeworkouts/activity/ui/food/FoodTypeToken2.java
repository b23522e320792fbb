/*
 * Gson TypeToken subclass that captures Food, for reading JSON into a Food.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.platform.model.Food;

class FoodTypeToken2 extends TypeToken<Food> {
    public FoodTypeToken2() {}
}
