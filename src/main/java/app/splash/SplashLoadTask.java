/*
 * Delivers native ads loaded during the splash to holders kept on the FitnessApplication's
 * viewModels, chosen by variant: 0 and 1 feed languageLiveData, 2 and 3 feed homeLiveData, and 4
 * and any other value feed onboardLiveData. Each holder is reached through the activity's
 * application context, so the app's Application class must be FitnessApplication. On failure only
 * the language and onboarding holders are given null.
 */
package app.splash;

import A4.AdLoadCallback;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.H_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.SplashActivity;

public final class SplashLoadTask extends AdLoadCallback {
    public final SplashActivity activity;
    public final int variant;

    public SplashLoadTask(SplashActivity activity, int variant) {
        super(7);
        this.variant = variant;
        this.activity = activity;

    }
    @Override public void onAdFailedToLoad() {
        // Only variants 0, 1, 4 and 5 clear a holder on failure; 2, 3 and any other value leave
        // their holder unchanged.
        switch (variant) {
            case 0, 1:
                H_2 liveData = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.languageLiveData;
                liveData.i(null);
                break;
            case 4, 5:
                H_2 onboardData = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.onboardLiveData;
                onboardData.i(null);
                break;
        }
    }
    /**
     * Runs when a native ad loads successfully; it logs a line naming the request and passes the
     * ad to the chosen holder through i.
     */
    @Override public final void onNativeAdLoaded(NativeAd nativeAd) {
        String TAG = "SplashActivity";

        switch (variant) {
            case 0:
                Log.d(TAG, "Load native language onNativeAdLoaded");
                // Variants 0 and 1 run identical code, so both loads write the same language
                // holder; the same holds for 2 with 3, and for 4 with the default case.
                H_2 liveData = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.languageLiveData;
                liveData.i(nativeAd);
                break;
            case 1:
                Log.d(TAG, "Load native language onNativeAdLoaded");
                H_2 liveData2 = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.languageLiveData;
                liveData2.i(nativeAd);
                break;
            case 2:
                Log.d(TAG, "requestNativeHome onNativeAdLoaded");
                H_2 liveData5 = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.homeLiveData;
                liveData5.i(nativeAd);
                break;
            case 3:
                Log.d(TAG, "requestNativeHome onNativeAdLoaded");
                H_2 liveData6 = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.homeLiveData;
                liveData6.i(nativeAd);
                break;
            case 4:
                Log.d(TAG, "loadAd requestNativeOnBoard1 onNativeAdLoaded");
                H_2 liveData7 = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.onboardLiveData;
                liveData7.i(nativeAd);
                break;
            // Covers variant 5 and any value outside 0 to 4.
            default:
                Log.d(TAG, "loadAd requestNativeOnBoard1 onNativeAdLoaded");
                H_2 liveData8 = (H_2) ((FitnessApplication) ((Context) this.activity).getApplicationContext()).viewModels.onboardLiveData;
                liveData8.i(nativeAd);
                break;
        }
    }
}
