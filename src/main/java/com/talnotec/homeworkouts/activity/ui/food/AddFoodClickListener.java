/*
 * Handles the two buttons of the add-food screen. Mode 0 checks the form, builds a Food with one
 * Serving from the entered numbers and hands it to a background insert task, while any other mode
 * logs a cancel event and closes the screen. All checks run before anything changes, so a rejected
 * form leaves both the stored food-id counter and the activity's food untouched. For a new food,
 * the counter in shared preferences is read, used as the id, and then advanced with a synchronous
 * commit.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.analytics.EventLogger;
import app.recipe.query.RecipeActionTask;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AddFoodClickListener implements View.OnClickListener {

    public final AddFoodActivity activity;
    /**
     * Picks the branch in onClick: 0 saves and every other value cancels.
     */
    public final int mode;

    public AddFoodClickListener(AddFoodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                EventLogger.log(FirebaseAnalytics.getInstance(activity), "click_save_scr_add_food");

                // Only name and calories are required. Every other nutrient field may stay empty,
                // and that nutrient is then left unset on the serving.
                if (activity.binding.name.getText().toString().isEmpty()) {
                    activity.binding.name.setError(activity.getString(R.string.msg_enter_name));
                    return;
                }
                if (activity.binding.calories.getText().toString().isEmpty()) {
                    activity.binding.calories.setError(activity.getString(R.string.msg_enter_name));
                    return;
                }
                // Text that is not a number gets the same error, nothing is saved and no food id
                // is used up.
                EditText notNumber = firstNotNumber(activity.binding.calories, activity.binding.carbs,
                        activity.binding.protein, activity.binding.fat, activity.binding.saturatedFat,
                        activity.binding.transFat, activity.binding.fiber, activity.binding.sugar,
                        activity.binding.cholesterol, activity.binding.potassium, activity.binding.vitaminA,
                        activity.binding.vitaminC, activity.binding.calcium, activity.binding.iron);
                if (notNumber != null) {
                    notNumber.setError(activity.getString(R.string.msg_enter_name));
                    return;
                }

                // Every mode except 3 creates a new food with the next stored id
                if (activity.mode != 3) {
                    // In mode 3 this block is skipped and the activity's existing food object is
                    // reused, so it keeps its id and only its name and servings are overwritten
                    // below.
                    activity.food = new Food();

                    activity.food.setBrandName("custom");
                    activity.food.setType("my food");
                    // Example: with CURRENT_FOOD_ID stored as 7, this food gets id 7 and 8 is
                    // written back. On first use, the default 0 becomes the id and 1 is stored.
                    activity.food.setId(activity.prefs.preferences.getLong("CURRENT_FOOD_ID", 0L));
                    long nextFoodId = activity.prefs.preferences.getLong("CURRENT_FOOD_ID", 0L) + 1L;
                    SharedPreferences.Editor editor = activity.prefs.editor;
                    editor.putLong("CURRENT_FOOD_ID", nextFoodId);
                    // commit writes synchronously, so the advanced counter is saved before the
                    // insert task is queued further down.
                    editor.commit();
                }

                activity.food.setName(activity.binding.name.getText().toString());

                // The food always gets exactly one serving, described as one item with a unit
                // count of 1, and the entered values belong to that single item.
                ArrayList<Serving> listServings = new ArrayList<>();
                Serving serving = new Serving();

                serving.setServingDescription("1 " + activity.getString(R.string.item));
                serving.setNumberOfUnits(new BigDecimal(1));
                serving.setMeasurementDescription(activity.getString(R.string.item));

                // Every filled-in field was checked above to be a number new BigDecimal accepts.
                serving.setCalories(new BigDecimal(activity.binding.calories.getText().toString()));

                // Each optional setter is called only for a non-empty field, and the earlier check
                // guarantees such text parses, so none of these constructors can throw.
                if (!activity.binding.carbs.getText().toString().isEmpty())
                    serving.setCarbohydrate(new BigDecimal(activity.binding.carbs.getText().toString()));
                if (!activity.binding.protein.getText().toString().isEmpty())
                    serving.setProtein(new BigDecimal(activity.binding.protein.getText().toString()));
                if (!activity.binding.fat.getText().toString().isEmpty())
                    serving.setFat(new BigDecimal(activity.binding.fat.getText().toString()));

                if (!activity.binding.saturatedFat.getText().toString().isEmpty()) {
                    serving.setSaturatedFat(new BigDecimal(activity.binding.saturatedFat.getText().toString()));
                }

                if (!activity.binding.transFat.getText().toString().isEmpty()) {
                    serving.setTransFat(new BigDecimal(activity.binding.transFat.getText().toString()));
                }

                if (!activity.binding.fiber.getText().toString().isEmpty()) {
                    serving.setFiber(new BigDecimal(activity.binding.fiber.getText().toString()));
                }

                if (!activity.binding.sugar.getText().toString().isEmpty()) {
                    serving.setSugar(new BigDecimal(activity.binding.sugar.getText().toString()));
                }

                if (!activity.binding.cholesterol.getText().toString().isEmpty()) {
                    serving.setCholesterol(new BigDecimal(activity.binding.cholesterol.getText().toString()));
                }

                if (!activity.binding.potassium.getText().toString().isEmpty()) {
                    serving.setPotassium(new BigDecimal(activity.binding.potassium.getText().toString()));
                }

                if (!activity.binding.vitaminA.getText().toString().isEmpty()) {
                    serving.setVitaminA(new BigDecimal(activity.binding.vitaminA.getText().toString()));
                }
                if (!activity.binding.vitaminC.getText().toString().isEmpty()) {
                    serving.setVitaminC(new BigDecimal(activity.binding.vitaminC.getText().toString()));
                }
                if (!activity.binding.calcium.getText().toString().isEmpty()) {
                    serving.setCalcium(new BigDecimal(activity.binding.calcium.getText().toString()));
                }
                if (!activity.binding.iron.getText().toString().isEmpty()) {
                    serving.setIron(new BigDecimal(activity.binding.iron.getText().toString()));
                }

                // setServings replaces whatever servings a reused food had with this single-entry
                // list.
                listServings.add(serving);
                activity.food.setServings(listServings);

                // The insert runs on the database executor with code 0, and finish is called right
                // away without waiting for the task to complete.
                RecipeDatabase.executor.execute(new RecipeActionTask(activity.viewModel.repository, activity.food, 0));
                activity.finish();
                break;
            default:
                // Any mode other than 0 counts as cancel: it logs an event and closes the screen
                // without saving anything.
                FirebaseAnalytics.getInstance(activity).a(new Bundle(), "click_cancel_scr_add_food");
                activity.finish();
                break;
        }
    }

    /**
     * Returns the first field whose non-empty text BigDecimal rejects, or null when every field is
     * empty or numeric. Scanning stops at the first failure, so only that one field shows an
     * error. Example: calories "12" and carbs "1,5" returns the carbs field, because BigDecimal
     * does not accept a comma.
     */
    private static EditText firstNotNumber(EditText... fields) {
        for (EditText field : fields) {
            String value = field.getText().toString();
            // Empty fields are skipped because they are optional here; an empty calories field was
            // already rejected before this scan.
            if (value.isEmpty()) continue;
            try {
                new BigDecimal(value);
            } catch (NumberFormatException e) {
                return field;
            }
        }
        return null;
    }
}
