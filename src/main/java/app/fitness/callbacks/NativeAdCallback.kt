/*
 * Stores the outcome of the home native ad load in the application's shared ad cache by calling i
 * on its nativeHomeAd: the loaded ad on success and null on failure. Each outcome is logged at
 * debug level first.
 */
package app.fitness.callbacks

import A4.AdLoadCallback
import android.util.Log
import androidx.lifecycle.H_2
import com.google.android.gms.ads.nativead.NativeAd
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity

class NativeAdCallback(
    @JvmField val activity: FitnessActivity,
    @JvmField val kind: Int,
) : AdLoadCallback(7) {

    @Suppress("UNCHECKED_CAST")
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Log.d("FitnessActivity", "loadAd requestNativeHome onNativeAdLoaded")
        ((activity.applicationContext as FitnessApplication).adCache.nativeHomeAd as H_2<NativeAd?>).i(nativeAd)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdFailedToLoad() {
        Log.d("FitnessActivity", "loadAd requestNativeHome onAdFailedToLoad")
        ((activity.applicationContext as FitnessApplication).adCache.nativeHomeAd as H_2<NativeAd?>).i(null)
    }
}
