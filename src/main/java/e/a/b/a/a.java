package e.a.b.a;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Helpers the compiler pulled out of the old screens: u() builds an empty ad request, o(ad) loads
 * an interstitial with one.
 */
public final class a {
    private a() {
    }

    public static AdRequest u() {
        return new AdRequest.Builder().build();
    }

    public static void o(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
