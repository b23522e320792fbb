/*
 * Fixes the type argument List<Food> in a k7.TypeToken subclass. ListJsonUtils uses it when
 * reading food lists.
 */
package com.talnotec.homeworkouts.model;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

class FoodListTypeToken extends k7.TypeToken<List<Food>> {
    public FoodListTypeToken() {}
}
