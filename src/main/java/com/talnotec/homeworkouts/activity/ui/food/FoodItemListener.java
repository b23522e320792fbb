package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.platform.model.Food;

/**
 * Callbacks from a food row, each passing the food acted on.
 */
public interface FoodItemListener {

    void onFoodSelected(Food food);

    void onFoodEdited(Food food);

    void onFoodRemoved(Food food);

}
