package O3;

/** The app's name for the Mobile Ads native ad. */
public abstract class f_2 extends com.google.android.gms.ads.nativead.NativeAd {
}
