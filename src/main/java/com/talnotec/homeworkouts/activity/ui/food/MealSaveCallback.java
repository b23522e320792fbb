/*
 * RxJava consumer for LogMealActivity saves, picked by option: 0 and 2 take the list of meals for
 * the meal's date, pass it to updateMeals and leave the screen, while 1 and any other code only
 * show an Insert Fail toast. LogMealClickListener uses 0 for success and 1 for errors.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MealSaveCallback implements Consumer<Object> {

    public final int option;
    public final LogMealActivity activity;

    public MealSaveCallback(LogMealActivity logMealActivity, int i) {
        this.option = i;
        this.activity = logMealActivity;
    }

    @Override
    public final void accept(Object obj) {
        LogMealActivity logMealActivity = this.activity;
        switch (this.option) {
            case 0:
                List list = (List) obj;
                int i = LogMealActivity.defaultOption;
                logMealActivity.getClass();
                Toast.makeText(logMealActivity, "Saved!", Toast.LENGTH_SHORT).show();
                Log.d("HAHA", "2 Add MEAL size = " + list.size());
                // Option 0 toasts before updating and then calls finish; option 2 updates first
                // and leaves through onBackPressed.
                logMealActivity.viewModel.updateMeals(list, logMealActivity.meal.getDate());
                logMealActivity.finish();
                return;
            case 1:
                int i2 = LogMealActivity.defaultOption;
                logMealActivity.getClass();
                // The error object is ignored, so the cause is neither shown nor logged.
                Toast.makeText(logMealActivity, "Insert Fail!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                List list2 = (List) obj;
                logMealActivity.viewModel.updateMeals(list2, logMealActivity.meal.getDate());
                Toast.makeText(logMealActivity, "Saved!", Toast.LENGTH_SHORT).show();
                logMealActivity.onBackPressed();
                return;
            default:
                int i3 = LogMealActivity.defaultOption;
                logMealActivity.getClass();
                Toast.makeText(logMealActivity, "Insert Fail!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
