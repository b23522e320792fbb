package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.model.Meal;

/**
 * Empty subclass so Meal stays readable through the generic superclass.
 */
class MealTypeToken extends k7.a_2<Meal> {
    public MealTypeToken() {
    }
}
