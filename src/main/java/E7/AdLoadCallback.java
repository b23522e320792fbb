package E7;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;

/**
 * Banner of the report tab: shown once an ad has loaded, hidden again when loading fails.
 */
public final class AdLoadCallback extends AdListener {

    public final ReportFragment fragment;

    public final int kind;

    public AdLoadCallback(ReportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        fragment.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        fragment.binding.adView.setVisibility(View.GONE);
    }
}
