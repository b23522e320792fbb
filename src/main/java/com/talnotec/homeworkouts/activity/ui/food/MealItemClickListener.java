/*
 * Click handler for a meal row in MealAdapter: option 0 logs an analytics event with the meal's
 * time and slot and opens LogMealActivity with the meal, and any other option shows an edit or
 * delete dialog titled with the slot's name.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Meal;

public final class MealItemClickListener implements View.OnClickListener {

    public final int option;
    public final MealAdapter adapter;
    public final Meal meal;

    public MealItemClickListener(MealAdapter mealAdapter, Meal meal, int i) {
        this.option = i;
        adapter = mealAdapter;
        this.meal = meal;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (option) {
            case 0:
                MealAdapter mealAdapter = this.adapter;
                Context context = mealAdapter.activity;
                context.getClass();
                Bundle bundle = new Bundle();
                Meal meal = this.meal;
                bundle.putString("time", meal.getTime());
                bundle.putInt("meal", meal.getRep());
                FirebaseAnalytics.getInstance(context).a(bundle, "click_meal_detail_scr_food");
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle bundle2 = new Bundle();
                // Only MEAL is sent, as Gson JSON, with no OPTION key, unlike the favorite and
                // food editors.
                bundle2.putString("MEAL", new com.google.gson.Gson().toJson(meal));
                intent.putExtras(bundle2);
                context.startActivity(intent);
                return;
            default:
                MealAdapter mealAdapter2 = this.adapter;
                FoodActivity foodActivity = mealAdapter2.activity;
                String[] options = {foodActivity.getString(R.string.edit_item), foodActivity.getString(R.string.delete)};
                // The builder is kept on FoodActivity.dialogBuilder, replacing any earlier one.
                foodActivity.dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(foodActivity);
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = foodActivity.dialogBuilder;
                // getRep must be a valid index into mealNames.
                String str = foodActivity.mealNames[this.meal.getRep()];
                builder.setTitle(str);
                // FoodOptionsListener code 0 receives the chosen item: position 0 is edit and 1 is
                // delete, in the order of options.
                builder.setItems(options, new FoodOptionsListener(foodActivity, this.meal, 0));
                foodActivity.dialogBuilder.show();
                return;
        }
    }
}
