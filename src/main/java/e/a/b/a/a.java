package e.a.b.a;

import com.google.android.gms.ads.InterstitialAd;

import e.d.b.a.a.c_2;

/**
 * Helpers the compiler pulled out of the old screens: u() builds an empty ad request, o(ad) loads
 * an interstitial with one.
 */
public final class a {
    private a() {
    }

    public static c_2 u() {
        return new c_2.a().a();
    }

    public static void o(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new c_2.a().a());
    }
}
