/*
 * InterstitialLoader.showNativeAd calls bind once the inflated root is a NativeAdView; bind copies
 * three ad texts into the layout through setText, then registers the ad with the view.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.homeworkouts.R;

/**
 * Fills a native-ad layout (native_ad_view): headline, body and call-to-action texts, then hands
 * the ad to its NativeAdView.
 */
public final class NativeAdBinder {
    private static NativeAdBinder instance;

    private NativeAdBinder() {
    }

    public static synchronized NativeAdBinder getInstance() {
        if (instance == null) {
            instance = new NativeAdBinder();
        }
        return instance;
    }

    public static void bind(NativeAd nativeAd, NativeAdView adView) {
        setText(adView.findViewById(R.id.ad_headline), nativeAd.getHeadline());
        setText(adView.findViewById(R.id.ad_body), nativeAd.getBody());
        setText(adView.findViewById(R.id.ad_call_to_action), nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        // A missing id makes findViewById return null, which fails instanceof, so a layout lacking
        // one of the three views is skipped.
        if (view instanceof TextView) {
            if (text == null) {
                // INVISIBLE keeps the view's space, so the layout does not shift when the ad lacks
                // a text.
                view.setVisibility(View.INVISIBLE);
            } else {
                ((TextView) view).setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
