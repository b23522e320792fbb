/*
 * Applies a Boolean toggle to FitnessActivity settings and returns Unit. Type 0 stores the value
 * as the purchase flag. Any other type stores its inverse under "IS_SHOW_ADS". Both call loadAds
 * only when the value is true.
 */
package app.fitness.callbacks;

import android.content.SharedPreferences;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

public final class SettingsToggleCallback implements kotlin.jvm.functions.Function1 {

    public final int type;
    public final FitnessActivity activity;

    public SettingsToggleCallback(FitnessActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FitnessActivity fitnessActivity = this.activity;
        // Casting and then unboxing throws if obj is null or is not a Boolean.
        boolean isActive = (Boolean) obj;
        switch (this.type) {
            case 0:
                int i = FitnessActivity.defaultCode;
                fitnessActivity.getMyDB().setPurchased(isActive);
                if (isActive) {
                    fitnessActivity.loadAds();
                }
                return unit;
            default:
                int i2 = FitnessActivity.defaultCode;
                SharedPreferences.Editor editor = fitnessActivity.getMyDB().editor;
                // The value is inverted: invoke(true) writes IS_SHOW_ADS=false and then calls
                // loadAds.
                editor.putBoolean("IS_SHOW_ADS", !isActive);
                // commit writes synchronously, and its boolean result is ignored.
                editor.commit();
                if (isActive) {
                    fitnessActivity.loadAds();
                }
                return unit;
        }
    }
}
