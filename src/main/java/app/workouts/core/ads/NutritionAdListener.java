package app.workouts.core.ads;

import com.google.android.gms.ads.AdListener;
import com.talnotec.homeworkouts.activity.NutritionActivity;

/**
 * Banner listener of NutritionActivity: the banner is shown once an ad has loaded.
 */
public final class NutritionAdListener extends AdListener {
    public final NutritionActivity activity;

    public NutritionAdListener(NutritionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(android.view.View.VISIBLE);
    }
}
