/*
 * Callback contract for three per-food actions (click, favourite and remove), each receiving the
 * Food involved.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.platform.model.Food;

public interface FoodItemListener {

    void onFoodClick(Food food);

    void onFavoriteClick(Food food);

    void onRemoveClick(Food food);

}
