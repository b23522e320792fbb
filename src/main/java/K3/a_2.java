package K3;

/** The app's name for the Mobile Ads interstitial ad. */
public abstract class a_2 extends com.google.android.gms.ads.interstitial.InterstitialAd {
}
