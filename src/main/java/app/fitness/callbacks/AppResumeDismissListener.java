/*
 * Runs when a dialog is dismissed, and removes FitnessActivity from AppOpenManager's
 * disabledActivities set. It does the same work as the cancel listener, logging first.
 */
package app.fitness.callbacks;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

import android.content.DialogInterface;
import android.util.Log;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

public final class AppResumeDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = FitnessActivity.defaultCode;
        Log.d("HAHA", "setOnDismissListener Enable app resume");
        AppOpenManager manager = AppOpenManager.getInstance();
        // getClass() throws a NullPointerException if getInstance returned null.
        manager.getClass();
        Log.d("AppOpenManager", "enableAppResumeWithActivity: " + FitnessActivity.class.getName());
        manager.disabledActivities.remove(FitnessActivity.class);
    }
}
