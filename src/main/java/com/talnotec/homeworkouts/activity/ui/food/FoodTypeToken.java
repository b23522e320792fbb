package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.platform.model.Food;

/**
 * Empty subclass so Food stays readable through the generic superclass.
 */
class FoodTypeToken extends k7.a_2<Food> {
    public FoodTypeToken() {
    }
}
