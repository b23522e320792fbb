/*
 * Handles the buttons of LogMealActivity by option code: 0 saves the meal and reloads that date's
 * meals, 1 asks for a name before saving as a favorite, 2 opens a time picker for the meal time, 3
 * closes the screen, and any other code stores the favorite at once and closes. Every saving path
 * first copies the view model's current foods into the meal or favorite, so edits made through the
 * scale and remove listeners are what get saved.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import app.analytics.EventLogger;
import app.broadcast.receivers.MealUpdateAction;
import app.recipe.query.FavoriteActionTask;
import app.ui.content.TimeSetHandler;
import data.FoodDataSource;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.recipe.query.FoodRepository;

public final class LogMealClickListener implements View.OnClickListener {

    public final int option;
    public final LogMealActivity activity;

    public LogMealClickListener(LogMealActivity logMealActivity, int i) {
        this.option = i;
        this.activity = logMealActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final LogMealActivity activity = this.activity;
        switch (this.option) {
            case 0:
                // Reset at once, before the save has finished or could fail.
                activity.foodsChanged = false;
                EventLogger.log(FirebaseAnalytics.getInstance(activity), "click_done_scr_log_meal");
                activity.meal.setFoodList((List) activity.viewModel.foods.d());
                FoodViewModel foodViewModel = activity.viewModel;
                Meal meal = activity.meal;
                FoodRepository foodRepository = foodViewModel.dataSource.repository;
                foodRepository.getClass();
                MealUpdateAction insertAction = new MealUpdateAction(7, foodRepository, meal);
                // The insert runs inside fromAction, and andThen fetches the date's meals only
                // after it completes, so the list is read after the write.
                Completable insertCompletable = Completable.fromAction(insertAction);
                Single mealsOnDate = activity.viewModel.getMealsByDate(activity.meal.getDate());
                Single saveTask = insertCompletable.andThen(mealsOnDate);
                // Work runs on the io scheduler and results arrive on the main thread, where
                // MealSaveCallback 0 shows the toast and finishes, and 1 reports a failure.
                Single task = saveTask.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                task.subscribe(new MealSaveCallback(activity, 0), new MealSaveCallback(activity, 1));
                return;
            case 1:
                int i = LogMealActivity.defaultOption;
                activity.getClass();
                EventLogger.log(FirebaseAnalytics.getInstance(activity), "click_save_scr_log_meal");
                // With no foods the dialog never opens; the user only sees a toast.
                if (((List) activity.viewModel.foods.d()).isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.txt_choose_least_one_item), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(activity.getString(R.string.enter_meal_name));
                    EditText editText = new EditText(activity);
                    // The field starts with the meal's default name; getRep must be a valid index
                    // into mealNames.
                    editText.setText(activity.mealNames[activity.meal.getRep()]);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    // -1 is MATCH_PARENT for both sizes and gravity 17 is Gravity.CENTER; the
                    // margins are raw pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    layoutParams.setMargins(10, 10, 10, 30);
                    editText.setLayoutParams(layoutParams);
                    linearLayout.addView(editText);
                    builder.setView(linearLayout);
                    // Both buttons get null listeners; saving is left to DialogShowListener, which
                    // receives the dialog and the EditText after show.
                    builder.setPositiveButton(activity.getString(R.string.save), null);
                    builder.setNegativeButton(activity.getString(R.string.cancel), null);
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogShowListener(activity, dialog, editText));
                    dialog.show();
                    return;
                }
            case 2:
                // Expects H:mm style text such as 07:30, giving 7 and 30; a missing colon throws
                // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
                String[] split = activity.meal.getTime().split(":");
                int hour = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                // true selects the 24-hour picker.
                new TimePickerDialog(activity, new TimeSetHandler(activity, 1), hour, minute, true).show();
                return;
            case 3:
                int i2 = LogMealActivity.defaultOption;
                // Closes without saving anything.
                activity.finish();
                return;
            default:
                int i3 = LogMealActivity.defaultOption;
                activity.getClass();
                EventLogger.log(FirebaseAnalytics.getInstance(activity), "click_save_favorite_scr_log_meal");
                activity.favoriteMeal.setFoodList((List) activity.viewModel.foods.d());
                FoodViewModel foodViewModel2 = activity.viewModel;
                MealFavorite mealFavorite = activity.favoriteMeal;
                FoodDataSource dataSource = foodViewModel2.dataSource;
                dataSource.getClass();
                // The write is queued on RecipeDatabase.writeExecutor and the screen finishes
                // without waiting, so nothing reports a failed write.
                RecipeDatabase.writeExecutor.execute(new FavoriteActionTask(foodViewModel2.repository, mealFavorite, 0));
                activity.finish();
                return;
        }
    }
}
