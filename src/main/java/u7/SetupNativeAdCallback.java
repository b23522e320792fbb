package u7;

import A4.AdLoadCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import android.util.Log;

import androidx.lifecycle.H_2;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.firstsetup.UserFirstSetupActivity;

/**
 * Native ad load for the first-setup screen (requested on each Next). The result goes to the
 * application-wide nativeAd slot, which UserFirstSetupActivity observes (ResultCallback 8); a
 * failure posts null, which hides the ad frame.
 */
public final class SetupNativeAdCallback extends AdLoadCallback {

    public final UserFirstSetupActivity activity;

    public final int action;

    public SetupNativeAdCallback(UserFirstSetupActivity activity, int action) {
        super(7);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
        ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(ad);
    }

    @Override
    public void onAdFailedToLoad() {
        Log.d("UserFirstSetupActivity", "loadAds native setup onAdFailedToLoad");
        ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(null);
    }
}
