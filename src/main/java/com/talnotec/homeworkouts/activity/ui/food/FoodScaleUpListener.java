/*
 * Raises the portion of the food at a row position in LogMealActivity by 0.5 and marks the foods
 * as changed.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

import app.ui.content.MultiTypeAdapter;

public final class FoodScaleUpListener implements View.OnClickListener {

    public final MultiTypeAdapter owner;
    public final int position;
    public final float scale;

    public FoodScaleUpListener(MultiTypeAdapter adapter, int i, float f) {
        this.owner = adapter;
        this.position = i;
        this.scale = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Built from the scale captured with the listener, e.g. 2.0 becomes 2.5; there is no upper
        // limit, and position must still index the same food in the list.
        float f = this.scale + 0.5f;
        LogMealActivity logMealActivity = (LogMealActivity) this.owner.owner;
        logMealActivity.foodsChanged = true;
        androidx.lifecycle.E_2 foods = logMealActivity.viewModel.foods;
        List<Food> list = (List) foods.d();
        Food food = list.get(this.position);
        food.scale = f;
        foods.k(list);
    }
}
