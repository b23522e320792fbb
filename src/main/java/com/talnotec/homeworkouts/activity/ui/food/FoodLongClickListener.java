/*
 * A long press on a food row asks the owning LogMealActivity to confirm removing that food.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import com.talnotec.homeworkouts.platform.model.Food;

import app.ui.content.MultiTypeAdapter;

public final class FoodLongClickListener implements View.OnLongClickListener {

    public final MultiTypeAdapter owner;
    public final Food food;

    public FoodLongClickListener(MultiTypeAdapter adapter, Food food) {
        this.owner = adapter;
        this.food = food;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ((LogMealActivity) this.owner.owner).confirmRemoveFood(this.food);
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }
}
