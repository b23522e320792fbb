package com.talnotec.homeworkouts.activity.ui.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.consumers.ResultConsumer;
import app.recipe.query.FavoriteActionTask;
import app.recipe.query.FoodRepository;
import app.recipe.query.RecipeActionTask;
import app.recipe.query.RecipeUpdateTask;

import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

/**
 * Dialog listener shared by three screens. mode picks the activity and item types, and which
 * chooses an option only in mode 0.
 */
public final class FoodOptionsListener implements DialogInterface.OnClickListener {

    public final i.j activity;
    public final Object item;
    public final int mode;

    public FoodOptionsListener(i.j activity, Object item, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                FoodActivity activity0 = (FoodActivity) this.activity;
                Meal meal = (Meal) this.item;

                // Only options 0 and 1 act; any other index does nothing.
                switch (which) {
                    case 0:
                        Intent intent = new Intent(activity0, LogMealActivity.class);

                        Bundle bundle = new Bundle();
                        // The meal travels as a string under the key MEAL, so LogMealActivity must
                        // read that same key.
                        bundle.putString("MEAL", new d7.m_2().e(meal));

                        intent.putExtras(bundle);

                        activity0.startActivity(intent);
                        break;
                    case 1:
                        // The date and rep identify the meal slot to update, and the same date is
                        // handed to the result consumer.
                        long currentTimestamp = meal.getDate(); // Get the date of the meal
                        Long dateToUse = currentTimestamp;
                        int rep = meal.getRep();

                        FoodRepository repository = (FoodRepository) activity0.viewModel.holder.repository;
                        RecipeUpdateTask updateTask = new RecipeUpdateTask(repository, dateToUse, rep);
                        r8.a_2 updateSource = new r8.a_2(updateTask);

                        // Load the day's meals, then run the update on them
                        t8.c_2 updateAfterLoad = new t8.c_2(activity0.viewModel.getDayMeals(currentTimestamp), updateSource, 0);

                        new t8.c_2(updateAfterLoad, k8.b_2.a(), 1)
                                .T(x8.f_2.a)
                                .R(new q8.a_2(1,
                                        new ResultConsumer(24,
                                                activity0,
                                                dateToUse),
                                        p8.a_2.c));
                        break;
                }

                break;
            case 1:
                LogMealActivity activity1 = (LogMealActivity) this.activity;
                activity1.foodsChanged = true;
                activity1.viewModel.addFood((Food) this.item);
                break;
            case 2:
                MyFoodActivity activity2 = (MyFoodActivity) this.activity;
                // The delete is queued on the database executor, so the dialog returns before the
                // write is done.
                RecipeDatabase.executor.execute(new RecipeActionTask(activity2.viewModel.repository, (Food) this.item, 1));
                break;
            default:
                MyFoodActivity activity3 = (MyFoodActivity) this.activity;
                RecipeDatabase.executor.execute(new FavoriteActionTask(activity3.viewModel.repository, (MealFavorite) this.item, 1));
                break;
        }
    }
}
