package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import A4.AdLoadCallback;

/**
 * App-wide ad loader: preloads one interstitial (tried in the order high, medium, normal) and shows
 * it later; loads native ads (one unit, or three units in the same order) and puts a loaded native
 * ad into a container.
 */
public final class InterstitialLoader {
    private static final String TAG = "InterstitialLoader";
    private static InterstitialLoader instance;

    /** The preloaded interstitial, or null. */
    public InterstitialAd interstitialAd;

    public static synchronized InterstitialLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialLoader();
        }
        return instance;
    }

    /** Preloads an interstitial, trying the three units in turn; the listener hears the outcome. */
    public void load(Activity activity, String highId, String mediumId, String normalId, AdListener listener) {
        loadTier(activity, new String[] {highId, mediumId, normalId}, 0, listener);
    }

    private void loadTier(Activity activity, String[] ids, int index, AdListener listener) {
        InterstitialAd.load(activity, ids[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(TAG, "interstitial " + ids[index] + " failed: " + error.getMessage());
                if (index + 1 < ids.length) {
                    loadTier(activity, ids, index + 1, listener);
                } else if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /**
     * Shows the preloaded interstitial; listener.onAdClosed runs when it is dismissed, or at once
     * when none is loaded or it fails to show.
     */
    public void show(Activity activity, AdListener listener) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            listener.onAdClosed();
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                listener.onAdClosed();
            }
        });
        ad.show(activity);
    }

    /** Loads one native ad unit. */
    public static void loadNativeAd(Activity activity, String adUnitId, AdLoadCallback callback) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(callback)
                .withAdListener(callback)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad from the first of the three units that fills. */
    public static void loadNativeAds(Activity activity, String highId, String mediumId, String normalId, AdLoadCallback callback) {
        loadNativeTier(activity, new String[] {highId, mediumId, normalId}, 0, callback);
    }

    private static void loadNativeTier(Activity activity, String[] ids, int index, AdLoadCallback callback) {
        new AdLoader.Builder(activity, ids[index])
                .forNativeAd(callback)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (index + 1 < ids.length) {
                            loadNativeTier(activity, ids, index + 1, callback);
                        } else {
                            callback.onAdFailedToLoad(error);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Inflates the native layout, fills it from the ad and puts it in the container. */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout container) {
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        if (view instanceof NativeAdView) {
            NativeAdBinder.bind(nativeAd, (NativeAdView) view);
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }
}
