/*
 * On every navigation destination change, starts loading native ads when the home tabs destination
 * is shown and every gate passes, and then always calls the activity's loadAds. The gates are ad
 * consent, the stored ads and native settings and the native_home flag. The enable_high_medium
 * flag then picks between requesting large, medium and small units with callback kind 0, or only
 * the small unit with callback kind 1.
 */
package app.fitness.callbacks

import android.os.Bundle
import app.ads.InterstitialLoader
import app.compat.FragmentManagerCompat
import config.FeatureFlags
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavController.OnDestinationChangedListener
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity

class DestinationChangedListener(val activity: FitnessActivity) : OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        if(navDestination.id == R.id.homeTabsFragment){
            // All four conditions must hold; if any one fails, no native load is started for this
            // visit to home.
            if(FragmentManagerCompat.canRequestAds() && activity.getMyDB().isAdsEnabled() && activity.getMyDB().isNativeAllowed() && FeatureFlags.getInstance().getBoolean("native_home")){
                if(FeatureFlags.getInstance().getBoolean("enable_high_medium")){
                    InterstitialLoader.getInstance()
                    val nativeCallback = NativeAdCallback(activity, 0)
                    InterstitialLoader.loadNativeAds(
                        activity,
                        "YOUR_NATIVE_AD_UNIT_ID_LARGE",
                        "YOUR_NATIVE_AD_UNIT_ID_MEDIUM",
                        "YOUR_NATIVE_AD_UNIT_ID_SMALL",
                        nativeCallback,
                    )
                } else{
                    InterstitialLoader.getInstance()
                    val nativeCallback = NativeAdCallback(activity, 1)
                    InterstitialLoader.loadNativeAd(
                        activity,
                        "YOUR_NATIVE_AD_UNIT_ID_SMALL",
                        nativeCallback,
                    )
                }
            }

        }


        // Runs for every destination, including home after a native load has been started.
        activity.loadAds()
    }
}
