package com.talnotec.homeworkouts.activity.ui.food;

import A4.H0_2;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import data.FoodDataSource;

import java.util.List;

import app.recipe.query.FoodRepository;

/**
 * Click handler for the log-meal screen. Option 0 saves the meal, 1 opens the naming dialog, 2
 * opens a time picker, 3 closes the screen, and any other value saves the favorite.
 */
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
                // Cleared before saving, so later edits can be told apart from the saved state.
                activity.foodsChanged = false;
                n3.c_2.n(FirebaseAnalytics.getInstance(activity), "click_done_scr_log_meal");
                // Copies the current foods into the meal first; the insert below stores whatever
                // list the meal holds at this point.
                activity.meal.setFoodList((List) activity.viewModel.foods.d());
                FoodViewModel foodViewModel = activity.viewModel;
                Meal meal = activity.meal;
                FoodRepository foodRepository = (FoodRepository) foodViewModel.dataSource.repository;
                foodRepository.getClass();
                H0_2 insertAction = new H0_2(7, foodRepository, meal);
                r8.a_2 insertCompletable = new r8.a_2(insertAction);
                t8.b_2 mealsOnDate = activity.viewModel.getMealsByDate(activity.meal.getDate());
                // Chains the date lookup with the insert. Callback 0 runs with the resulting list
                // and callback 1 runs on failure.
                t8.c_2 saveTask = new t8.c_2(mealsOnDate, insertCompletable, 0);
                k8.e_2 mainScheduler = k8.b_2.a();
                N1.J_2 task = new t8.c_2(saveTask, mainScheduler, 1).T(x8.f_2.a);
                task.R(new q8.a_2(1, new MealSaveCallback(activity, 0), new MealSaveCallback(activity, 1)));
                return;
            case 1:
                int i = LogMealActivity.defaultOption;
                activity.getClass();
                n3.c_2.n(FirebaseAnalytics.getInstance(activity), "click_save_scr_log_meal");
                // An empty food list never reaches the naming dialog; only a message is shown.
                if (((List) activity.viewModel.foods.d()).isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952309), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    J3.f_2 builder = new J3.f_2(activity);
                    ((i.d_2) builder.b).d = activity.getString(2131952059);
                    EditText editText = new EditText(activity);
                    // getRep() indexes mealNames, so it must lie within that array's bounds.
                    editText.setText(activity.mealNames[activity.meal.getRep()]);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    // -1 is MATCH_PARENT and 17 is Gravity.CENTER.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    layoutParams.setMargins(10, 10, 10, 30);
                    editText.setLayoutParams(layoutParams);
                    linearLayout.addView(editText);
                    builder.j(linearLayout);
                    builder.i(activity.getString(2131952216), new I7.e_2(1));
                    builder.h(activity.getString(2131952011), null);
                    final i.g dialog = builder.e();
                    // Set before show() so that it fires for this first showing.
                    dialog.setOnShowListener(new MealNameShowListener(activity, dialog, editText));
                    dialog.show();
                    return;
                }
            case 2:
                // The time must have an hour and a minute part split by ':', for example "07:30".
                // If either part is missing or not numeric, this throws.
                String[] split = activity.meal.getTime().split(":");
                int hour = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                // The final true selects 24-hour mode.
                new TimePickerDialog(activity, new S7.k_2(activity, 1), hour, minute, true).show();
                return;
            case 3:
                int i2 = LogMealActivity.defaultOption;
                activity.finish();
                return;
            default:
                int i3 = LogMealActivity.defaultOption;
                activity.getClass();
                n3.c_2.n(FirebaseAnalytics.getInstance(activity), "click_save_favorite_scr_log_meal");
                activity.favoriteMeal.setFoodList((List) activity.viewModel.foods.d());
                FoodViewModel foodViewModel2 = activity.viewModel;
                MealFavorite mealFavorite = activity.favoriteMeal;
                FoodDataSource dataSource = foodViewModel2.dataSource;
                dataSource.getClass();
                // The favorite write is queued on writeExecutor, and finish() below does not wait
                // for it.
                RecipeDatabase.writeExecutor.execute(new X7.k_2(dataSource, mealFavorite, 0));
                activity.finish();
                return;
        }
    }
}
