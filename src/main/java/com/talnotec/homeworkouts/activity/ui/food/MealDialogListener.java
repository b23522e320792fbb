/*
 * Handles a click on the leave-meal dialog: option 0 stores the edited food list, and any other
 * option drops the changes and goes back. Option 0 stores the list into the meal, into the
 * favourite meal, or into both when both exist. For the meal it runs an update and then a reread
 * of that date's meals on an io thread, and passes the result or the error to MealSaveCallback on
 * the main thread. The favourite meal is written through databaseExecutor, and then the activity
 * finishes.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import app.broadcast.receivers.MealUpdateAction;
import app.recipe.query.FavoriteActionTask;
import app.recipe.query.FoodRepository;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.DialogInterface;

import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import java.util.List;

public final class MealDialogListener implements DialogInterface.OnClickListener {
    public final int option;
    public final LogMealActivity activity;

    public MealDialogListener(LogMealActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (option) {
            case 0 -> {
                // Both branches clear foodsChanged before saving or leaving.
                activity.foodsChanged = false;

                if (activity.meal != null) {
                    activity.meal.setFoodList((List) activity.viewModel.foods.d());

                    FoodViewModel foodViewModel = activity.viewModel;
                    Meal meal = activity.meal;
                    FoodRepository foodRepository = foodViewModel.repository.dao;
                    Completable task2 = Completable.fromAction(new MealUpdateAction(7, foodRepository, meal));

                    Single taskB = activity.viewModel.getMealsByDate(activity.meal.getDate());
                    // andThen starts the reread only after the update completes, so the meals
                    // returned for that date include the one just saved.
                    Single taskA = task2.andThen(taskB);
                    Scheduler s = AndroidSchedulers.mainThread();
                    // subscribeOn puts both steps on an io thread wherever it appears in the
                    // chain; observeOn sends the success (2) or error (3) callback to the main
                    // thread.
                    taskA.observeOn(s).subscribeOn(Schedulers.io()).subscribe(new MealSaveCallback(activity, 2), new MealSaveCallback(activity, 3));
                }

                if (activity.favoriteMeal != null) {
                    activity.favoriteMeal.setFoodList((List) activity.viewModel.foods.d());
                    FoodViewModel vm = activity.viewModel;
                    MealFavorite favoriteMeal = activity.favoriteMeal;
                    RecipeDatabase.databaseExecutor.execute(new FavoriteActionTask(vm.repository, favoriteMeal, 0));
                    // Only the favourite branch finishes the activity here; the meal branch hands
                    // over to its callbacks.
                    activity.finish();
                }
            }

            default -> {
                activity.foodsChanged = false;
                activity.onBackPressed();
            }
        }
    }
}
