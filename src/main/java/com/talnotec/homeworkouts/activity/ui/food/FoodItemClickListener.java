/*
 * Click handler for a food row in FoodListAdapter: option 0 opens AddFoodActivity with the food to
 * edit, and any other option shows a delete confirmation whose Delete button runs
 * FoodOptionsListener with code 2.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.platform.model.Food;

public final class FoodItemClickListener implements View.OnClickListener {

    public final int option;
    public final FoodListAdapter adapter;
    public final Food food;

    public FoodItemClickListener(FoodListAdapter foodListAdapter, Food food, int i) {
        this.option = i;
        adapter = foodListAdapter;
        this.food = food;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                Context context = this.adapter.activity;
                // getClass() throws NullPointerException if the adapter's activity is null.
                context.getClass();
                Intent intent = new Intent(context, AddFoodActivity.class);
                Bundle bundle = new Bundle();
                // The food is sent as Gson JSON under FOOD_ITEM with OPTION 3, so AddFoodActivity
                // must read these keys and every serialized field must survive the round trip.
                bundle.putInt("OPTION", 3);
                bundle.putString("FOOD_ITEM", new com.google.gson.Gson().toJson(this.food));
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            default:
                FoodListAdapter foodListAdapter = this.adapter;
                MyFoodActivity myFoodActivity = foodListAdapter.activity;
                myFoodActivity.getClass();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(myFoodActivity);
                builder.setTitle(R.string.delete_confirm);
                // Cancel has a null listener and only closes the dialog; nothing is deleted unless
                // Delete is pressed.
                builder.setNegativeButton(myFoodActivity.getString(R.string.cancel), null);
                builder.setPositiveButton(myFoodActivity.getString(R.string.delete), new FoodOptionsListener(myFoodActivity, this.food, 2));
                builder.show();
                return;
        }
    }
}
