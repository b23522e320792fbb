/*
 * Dialog click handler for food option menus, where mode selects the screen and what item holds.
 * Mode 0 acts on a Meal in FoodActivity: option 0 opens LogMealActivity with the meal, and option
 * 1 runs an update task for the meal's date and slot, then reloads that date's meals. Mode 1
 * removes a Food through LogMealActivity's view model, mode 2 queues a recipe task with code 1 for
 * a Food, and any other mode queues a favorite task with code 1 for a MealFavorite.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.consumers.ResultConsumer;
import app.recipe.query.FavoriteActionTask;
import app.recipe.query.FoodRepository;
import app.recipe.query.RecipeActionTask;
import app.recipe.query.RecipeUpdateTask;

import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class FoodOptionsListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;
    public final Object item;
    public final int mode;

    public FoodOptionsListener(AppCompatActivity activity, Object item, int mode) {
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

                // Any which value other than 0 or 1 does nothing.
                switch (which) {
                    case 0:
                        Intent intent = new Intent(activity0, LogMealActivity.class);

                        Bundle bundle = new Bundle();
                        // The meal is passed as a Gson JSON string under the key MEAL rather than
                        // as a parcelable object.
                        bundle.putString("MEAL", new com.google.gson.Gson().toJson(meal));

                        intent.putExtras(bundle);

                        activity0.startActivity(intent);
                        break;
                    case 1:
                        long currentTimestamp = meal.getDate(); // Get the date of the meal
                        Long dateToUse = currentTimestamp;
                        int rep = meal.getRep();

                        FoodRepository repository = activity0.viewModel.dataSource.repository;
                        // The update is keyed by the meal's date and its rep slot number.
                        RecipeUpdateTask updateTask = new RecipeUpdateTask(repository, dateToUse, rep);
                        Completable updateSource = Completable.fromCallable(updateTask);

                        // Clear the slot, then load the day's remaining meals
                        io.reactivex.Single updateAfterLoad = updateSource.andThen(activity0.viewModel.getMealsByDate(currentTimestamp));

                        // subscribeOn runs the update and the reload on the io scheduler, and
                        // observeOn delivers the result on the main thread for ResultConsumer.
                        // Errors are not handled here and go to RxJava's global error handling.
                        updateAfterLoad.observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        new ResultConsumer(24,
                                                activity0,
                                                dateToUse),
                                        Functions.ON_ERROR_MISSING);
                        break;
                }

                break;
            case 1:
                LogMealActivity activity1 = (LogMealActivity) this.activity;
                // The flag is set along with the removal, so LogMealActivity can tell its food
                // list was edited.
                activity1.foodsChanged = true;
                activity1.viewModel.removeFood((Food) this.item);
                break;
            case 2:
                MyFoodActivity activity2 = (MyFoodActivity) this.activity;
                // The task runs on the database executor, off the main thread, with code 1.
                RecipeDatabase.executor.execute(new RecipeActionTask(activity2.viewModel.repository, (Food) this.item, 1));
                break;
            default:
                MyFoodActivity activity3 = (MyFoodActivity) this.activity;
                // Same pattern as mode 2, but for a favorite with FavoriteActionTask.
                RecipeDatabase.executor.execute(new FavoriteActionTask(activity3.viewModel.repository, (MealFavorite) this.item, 1));
                break;
        }
    }
}
