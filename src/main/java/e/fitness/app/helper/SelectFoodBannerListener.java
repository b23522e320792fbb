package e.fitness.app.helper;

import com.google.android.gms.ads.AdListener;
import com.talnotec.homeworkouts.activity.SelectFoodActivity;

/**
 * Banner listener of SelectFoodActivity: the banner is shown once an ad has loaded.
 */
public final class SelectFoodBannerListener extends AdListener {
    public final SelectFoodActivity activity;

    public SelectFoodBannerListener(SelectFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(android.view.View.VISIBLE);
    }
}
