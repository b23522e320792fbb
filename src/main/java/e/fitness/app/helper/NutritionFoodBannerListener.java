package e.fitness.app.helper;

import com.google.android.gms.ads.AdListener;
import com.talnotec.homeworkouts.activity.NutritionFoodActivity;

/**
 * Banner listener of NutritionFoodActivity: the banner is shown once an ad has loaded.
 */
public final class NutritionFoodBannerListener extends AdListener {
    public final NutritionFoodActivity activity;

    public NutritionFoodBannerListener(NutritionFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(android.view.View.VISIBLE);
    }
}
