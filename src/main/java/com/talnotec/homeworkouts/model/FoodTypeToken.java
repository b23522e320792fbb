/*
 * Fixes the single type argument Food in the declaration of a k7.TypeToken subclass.
 */
package com.talnotec.homeworkouts.model;

import com.talnotec.homeworkouts.platform.model.Food;

class FoodTypeToken extends k7.TypeToken<Food> {
    public FoodTypeToken() {}
}
