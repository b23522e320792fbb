/*
 * Receives native ad load results for the onboarding screen and hands each outcome to the
 * application's shared adState.nativeAd holder through its i method. The action chosen at
 * construction decides the log text and whether a failure clears the holder.
 */
package app.ui;

import A4.AdLoadCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import android.util.Log;

import androidx.lifecycle.H_2;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;

public final class BoardingAdListener extends AdLoadCallback{

    public final int action;
    public final BoardingActivity activity;

    public BoardingAdListener(BoardingActivity activity, int action){
        super(7);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Both branches store the loaded ad the same way; only the log message differs.
        switch (action){
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onNativeAdLoaded");
                ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(ad);
                break;
            default:
                Log.d("BoardingActivity", "loadAds nativeOnBoard onNativeAdLoaded");
                ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(ad);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad() {
        // Only action 0 passes null on failure, so for any other action whatever the holder
        // already had stays in place.
        switch (action){
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onAdFailedToLoad");
                ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(null);
                break;
            default:
                break;
        }
    }

}
