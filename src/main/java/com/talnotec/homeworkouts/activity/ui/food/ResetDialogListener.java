/*
 * Dialog click handler shared by four confirmations, with mode choosing the branch. The branches
 * save a new calorie target on FoodActivity, clear diet day flags on DietActivity, reset a program
 * day on WeekActivity, and delete all history on HistoryActivity. Each branch casts the activity
 * to the type of its mode, so a mismatched pairing throws ClassCastException.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.activity.DietActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.utils.HistoryDatabase;

public final class ResetDialogListener implements DialogInterface.OnClickListener {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int mode;

    public ResetDialogListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                FoodActivity activity0 = (FoodActivity) this.activity;

                // The target is committed synchronously before getTargetCalories reads it back for
                // the text below, so the text shows the new value.
                int targetCalories = activity0.calorieSlider.getValue();
                SharedPreferences.Editor editor = activity0.prefs.editor;
                editor.putInt("TARGET_CALORIES", targetCalories);
                editor.commit();
                // The max is updated first, so the stored dayEnergy is redrawn against the new
                // target.
                activity0.binding.calorieProgress.setMax(targetCalories);
                activity0.binding.calorieProgress.setProgress((int) activity0.dayEnergy);
                activity0.binding.caloriesText.setText(String.format("%.0f/%d Cal",
                        activity0.dayEnergy, activity0.prefs.getTargetCalories()));

                break;
            case 1:
                DietActivity activity1 = (DietActivity) this.activity;

                // i runs from 0 to 30 inclusive, so 31 calls are made.
                for (int i = 0; i <= 30; i++)
                    activity1.prefs.setDayDone(i, false);

                // Calling onRestart directly reruns that activity's refresh code without a real
                // restart.
                activity1.onRestart();
                break;
            case 2:
                WeekActivity activity2 = (WeekActivity) this.activity;

                activity2.adsHelper.resetDay(activity2.program.id,0);
                FirebaseAnalytics.getInstance(activity2).a(new Bundle(), "click_reset_ok_day_scr_week");

                activity2.loadWeek();
                break;
            default:
                HistoryActivity activity3 = (HistoryActivity) this.activity;
                // deleteAll runs on the history database executor, and this handler returns
                // without waiting for it to finish.
                HistoryDatabase.executor.execute(activity3.viewModel.repository::deleteAll);

                break;
        }
    }
}
