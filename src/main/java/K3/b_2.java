package K3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The app's name for the interstitial load callback: forwards the SDK calls to its own forms. */
public abstract class b_2 extends InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(x3.l_2 error) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((Object) ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(x3.l_2.of(error));
    }
}
