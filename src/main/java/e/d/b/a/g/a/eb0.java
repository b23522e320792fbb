package e.d.b.a.g.a;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Wraps the app's native-ad-loaded listener for the internal builder (m30.H2).
 */
public final class eb0 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public eb0(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
