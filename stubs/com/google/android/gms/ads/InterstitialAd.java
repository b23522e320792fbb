// Stand-in for the Google Mobile Ads SDK (not served): the legacy InterstitialAd(Context) API used by the
// old nutrition and food screens. Nothing ever loads: each load fails on the main looper through the
// listener's onAdFailedToLoad, so isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.unavailable());
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
