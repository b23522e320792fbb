package e.fitness.app.helper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.homeworkouts.activity.NutritionFoodActivity;

/**
 * Interstitial listener of NutritionFoodActivity: once the shown ad is closed, the next one is
 * requested (the screen itself finishes on resume).
 */
public final class NutritionFoodInterstitialListener extends AdListener {
    public final NutritionFoodActivity activity;

    public NutritionFoodInterstitialListener(NutritionFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
