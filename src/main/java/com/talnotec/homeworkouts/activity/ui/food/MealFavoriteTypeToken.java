package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.model.MealFavorite;

/**
 * Empty subclass so MealFavorite stays readable through the generic superclass.
 */
class MealFavoriteTypeToken extends k7.a_2<MealFavorite> {
    public MealFavoriteTypeToken() {
    }
}
