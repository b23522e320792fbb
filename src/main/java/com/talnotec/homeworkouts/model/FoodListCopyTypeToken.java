/*
 * Fixes the type argument List<Food> in a k7.TypeToken subclass. ListJsonUtils uses it when
 * writing food lists.
 */
package com.talnotec.homeworkouts.model;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

class FoodListCopyTypeToken extends k7.TypeToken<List<Food>> {
    public FoodListCopyTypeToken() {}
}
