package app.workouts.core.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.FoodDetailActivity;

/**
 * Puts a loaded native ad into the food screen's fl_adplaceholder and keeps it as the screen's
 * adLoader (destroyed with the screen); an ad held before is destroyed first.
 */
public final class FoodNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final FoodDetailActivity activity;

    public FoodNativeAdListener(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (activity.adLoader != null) {
            activity.adLoader.destroy();
        }
        activity.adLoader = ad;
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(ad);
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
