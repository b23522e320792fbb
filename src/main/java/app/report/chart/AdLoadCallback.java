package app.report.chart;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener of list screens (kind 2 SetGoalActivity, 9 ExploreActivity, others WeekActivity):
 * the screen's adView shows once an ad has loaded and hides again when loading fails.
 */
public final class AdLoadCallback extends AdListener {

    public final Activity activity;

    public final int kind;

    public AdLoadCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        setBannerVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        setBannerVisibility(View.GONE);
    }

    private void setBannerVisibility(int visibility) {
        AdView adView = activity.findViewById(com.talnotec.homeworkouts.R.id.adView);
        if (adView != null) {
            adView.setVisibility(visibility);
        }
    }
}
