/*
 * Observer for FoodActivity with two modes. Mode 0 takes a DayMeal of day totals and writes the
 * calorie progress, macro texts, stacked macro bar and nine nutrition rows; a null DayMeal only
 * resets dayEnergy to 0 and leaves the views as they were. Any other mode takes a DayMealBundle
 * and rebuilds the meal adapter's list as four empty slots for the bundle's date. It then puts
 * each loaded meal into the slot given by its rep.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.DayMealBundle;
import com.talnotec.homeworkouts.model.Meal;

import java.util.ArrayList;

public final class MealDataObserver implements Observer {

    public final FoodActivity activity;
    public final int mode;

    public MealDataObserver(FoodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.mode) {
            case 0:
                DayMeal dayMeal = (DayMeal) o;

                if (dayMeal != null) {

                    float fat = dayMeal.getDay_fat();
                    float stacCarb = dayMeal.getDay_carbon();
                    float stackFat = fat + stacCarb;
                    // stackProtein ends up as fat plus carbs plus protein, the total used below to
                    // turn each macro into a share.
                    float stackProtein = dayMeal.getDay_protein() + stackFat;

                    dayMeal.getDay_energy();
                    activity.prefs.getTargetCalories();

                    // dayEnergy is kept on the activity so the calorie-target dialog can redraw
                    // progress later without a new DayMeal.
                    activity.dayEnergy = dayMeal.getDay_energy();

                    // The cast truncates, so 1234.7 calories shows as progress 1234.
                    activity.binding.calorieProgress.setProgress((int) dayMeal.getDay_energy());
                    activity.binding.caloriesText.setText(String.format("%.0f/%d Cal",
                            dayMeal.getDay_energy(), activity.prefs.getTargetCalories()));

                    activity.binding.carbsText.setText(String.format("%s %.1f g",
                            activity.getString(R.string.carbs), dayMeal.getDay_carbon()));
                    activity.binding.fatText.setText(String.format("%s %.1f g",
                            activity.getString(R.string.fat), dayMeal.getDay_fat()));
                    activity.binding.proteinText.setText(String.format("%s %.1f g",
                            activity.getString(R.string.protein), dayMeal.getDay_protein()));

                    // Example: carbs 50, fat 20 and protein 30 give a total of 100 and shares 0.5,
                    // 0.2 and 0.3. With no macros the total is 0, and the fixed split avoids
                    // dividing by zero.
                    if (stackProtein != 0)
                        activity.binding.macroBar.setProgress(new Float[]{
                                dayMeal.getDay_carbon() / stackProtein,
                                dayMeal.getDay_fat() / stackProtein,
                                dayMeal.getDay_protein() / stackProtein});
                    else
                        activity.binding.macroBar.setProgress(new Float[]{0.55f, 0.25f, 0.20f});

                    // Update progress values for macros and nutrition data
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_protein(), 0);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_fiber(), 1);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_potassium(), 2);
                    // Rows 3 to 6 scale their totals by fixed factors before display, while the
                    // other rows pass raw totals; positions beyond the adapter's list size are
                    // ignored.
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_vitamin_a() * 9.0f, 3);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_calcium() * 13f, 5);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_iron() * 0.18f, 6);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_saturated_fat(), 7);
                    activity.nutritionAdapter.setItemProgress(dayMeal.getDay_sodium(), 8);
                }
                else
                    activity.dayEnergy = 0;
                break;
            default:
                DayMealBundle dayMealBundle = (DayMealBundle) o;
                if (dayMealBundle != null) {
                    // The bundle's DayMeal supplies the one date used for all four slots.
                    activity.mealAdapter.timestamp = dayMealBundle.dayMeal.getDate();

                    // Clearing first keeps the list at exactly four entries across repeated
                    // updates.
                    activity.mealAdapter.meals.clear();

                    // Ensure there are 4 meals in the array to start with
                    activity.mealAdapter.meals.add(new Meal(activity.mealAdapter.timestamp, 0, new ArrayList<>(), activity.mealAdapter.labels[0]));
                    activity.mealAdapter.meals.add(new Meal(activity.mealAdapter.timestamp, 1, new ArrayList<>(), activity.mealAdapter.labels[1]));
                    activity.mealAdapter.meals.add(new Meal(activity.mealAdapter.timestamp, 2, new ArrayList<>(), activity.mealAdapter.labels[2]));
                    activity.mealAdapter.meals.add(new Meal(activity.mealAdapter.timestamp, 3, new ArrayList<>(), activity.mealAdapter.labels[3]));

                    // Replace meals in the array with meals from the bundle
                    for (Meal meal : (ArrayList<Meal>) dayMealBundle.meals) {
                        // set replaces by index, so rep must be 0 to 3. A later meal with the same
                        // rep overwrites an earlier one, and a rep of 4 or more throws
                        // IndexOutOfBoundsException.
                        activity.mealAdapter.meals.set(meal.getRep(), meal);
                    }

                    activity.mealAdapter.e();
                }
                break;
        }
    }
}
