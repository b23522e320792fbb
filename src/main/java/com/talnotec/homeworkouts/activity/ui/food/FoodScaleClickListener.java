/*
 * Lowers a food's portion in LogMealActivity by 0.5, or asks to remove the food once the portion
 * is 0.5 or less.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

import app.ui.content.MultiTypeAdapter;

public final class FoodScaleClickListener implements View.OnClickListener {

    public final MultiTypeAdapter owner;
    public final float scale;
    public final int position;
    public final Food food;

    public FoodScaleClickListener(MultiTypeAdapter adapter, float f, int i, Food food) {
        this.owner = adapter;
        this.scale = f;
        this.position = i;
        this.food = food;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        float f = this.scale;
        LogMealActivity logMealActivity = (LogMealActivity) this.owner.owner;
        // The scale comes from construction time, not from the list: 1.5 becomes 1.0, 1.0 becomes
        // 0.5, and 0.5 goes to confirmRemoveFood, so this button only sets values above 0.
        if (f > 0.5f) {
            logMealActivity.foodsChanged = true;
            androidx.lifecycle.E_2 foods = logMealActivity.viewModel.foods;
            List<Food> list = (List) foods.d();
            Food food = list.get(this.position);
            food.scale = f - 0.5f;
            foods.k(list);
            return;
        }
        logMealActivity.confirmRemoveFood(this.food);
    }
}
