package report;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;

/**
 * Banner of the report screen: shown once an ad has loaded, hidden again when loading fails.
 */
public final class BannerAdListener extends AdListener {

    public final ReportActivity activity;

    public final int kind;

    public BannerAdListener(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        ((AdView) activity.binding.adView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((AdView) activity.binding.adView).setVisibility(View.GONE);
    }
}
