/*
 * Runs when a dialog is cancelled, and removes FitnessActivity from AppOpenManager's
 * disabledActivities set.
 */
package app.fitness.callbacks;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

import android.content.DialogInterface;
import android.util.Log;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

public final class AppResumeCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = FitnessActivity.defaultCode;
        AppOpenManager manager = AppOpenManager.getInstance();
        // getClass() throws a NullPointerException here if getInstance returned null, before the
        // set is touched.
        manager.getClass();
        Log.d("AppOpenManager", "enableAppResumeWithActivity: " + FitnessActivity.class.getName());
        manager.disabledActivities.remove(FitnessActivity.class);
        Log.d("HAHA", "setOnCancelListener Enable app resume");
    }
}
