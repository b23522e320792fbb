package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

/**
 * Empty subclass so List<Food> stays readable through the generic superclass.
 */
class FoodListTypeToken extends k7.a_2<List<Food>> {
    public FoodListTypeToken() {
    }
}
