package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import com.talnotec.homeworkouts.platform.model.Food;

import meals.LoggedFoodAdapter;

public final class FoodLongClickListener implements View.OnLongClickListener {

    public final LoggedFoodAdapter owner;
    public final Food food;

    public FoodLongClickListener(LoggedFoodAdapter adapter, Food food) {
        this.owner = adapter;
        this.food = food;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ((LogMealActivity) this.owner.owner).confirmRemoveFood(this.food);
        return false;
    }
}
