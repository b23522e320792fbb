/*
 * Shows or hides one AdView in response to ad load events. The type chosen at construction decides
 * how a failed load is handled, while a successful load is treated the same way for every type.
 */
package app.fitness.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final int type;
    public final AdView adView;

    public BannerAdListener(AdView adView, int i) {
        super();
        this.type = i;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only type 0 hides the banner on failure; other types leave it as it is.
        switch (this.type) {
            case 0:
                this.adView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both branches call super and then make the banner visible, so the type makes no
        // difference on success.
        AdView adView = this.adView;
        switch (this.type) {
            case 0:
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
