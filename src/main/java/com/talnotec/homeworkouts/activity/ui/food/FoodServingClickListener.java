package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.homeworkouts.platform.model.Food;

import app.ui.content.MultiTypeAdapter;

/**
 * Tap on a logged food: remembers its position on the log-meal screen and opens the food's
 * details (request 1111), which answer with OPTION 4 (changed food) or 1 (remove it).
 */
public final class FoodServingClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final Food food;
    public final int option;

    public FoodServingClickListener(MultiTypeAdapter adapter, int position, Food food, int option) {
        this.adapter = adapter;
        this.position = position;
        this.food = food;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        LogMealActivity activity = (LogMealActivity) adapter.owner;
        activity.foodPosition = position;
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(food));
        bundle.putInt("OPTION", option);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1111);
    }
}
