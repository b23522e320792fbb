package A4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad load listener: the SDK's load events arrive as onNativeAdLoaded(NativeAd) and the
 * argument-less onAdFailedToLoad(). kind tells the app's listeners apart.
 */
public class AdLoadCallback extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
    }

    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad();
    }
}
