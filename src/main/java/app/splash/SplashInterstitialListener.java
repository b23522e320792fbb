/*
 * Receives load results for the three splash interstitials, one listener per variant: 0 for the
 * primary, 1 for the secondary, and any other value for the tertiary ad. A loaded ad is stored in
 * the matching SplashActivity field, where SplashAdRunnable later shows it. A failure is logged
 * and counted.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.homeworkouts.activity.SplashActivity;

import x3.l_2;

public final class SplashInterstitialListener extends K3.b_2 {
    public final SplashActivity activity;
    public final int variant;

    public SplashInterstitialListener(SplashActivity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;

    }
    @Override public final void onAdFailedToLoad(l_2 error) {
        switch (variant) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + error.b);
                // Every variant increments the same adLoadAttempts counter, so it totals failures
                // across all three loads.
                this.activity.adLoadAttempts++;
                break;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + error.b);
                this.activity.adLoadAttempts++;
                break;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + error.b);
                this.activity.adLoadAttempts++;
                break;
        }
    }

    @Override public final void onAdLoaded(Object obj) {
        switch (variant) {
            case 0:
                // The cast assumes the loaded object is an InterstitialAd; any other type throws
                // ClassCastException.
                InterstitialAd ad = (InterstitialAd) obj;
                this.activity.primaryInterstitialAd = ad;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                break;
            case 1:
                InterstitialAd ad2 = (InterstitialAd) obj;
                this.activity.secondaryInterstitialAd = ad2;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                break;
            default:
                InterstitialAd ad3 = (InterstitialAd) obj;
                this.activity.tertiaryInterstitialAd = ad3;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                break;
        }
    }
}
