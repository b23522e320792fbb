/*
 * Handles taps on the onboarding screen's buttons, chosen by the action given at construction.
 * Action 0 leaves onboarding at once for first setup. Any other action steps the pager forward,
 * logs an analytics event for the new page and may request a native ad. On the last page it leaves
 * for first setup instead.
 */
package app.ui;

import app.ads.InterstitialLoader;
import analytics.AnalyticsLogger;
import config.FeatureFlags;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.H_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;

public final class BoardingClickListener implements View.OnClickListener{

    public final int action;
    public final BoardingActivity activity;

    public BoardingClickListener(BoardingActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action){
            case 0:
                activity.startActivity(new Intent(activity, UserFirstSetupActivity.class));
                ((H_2) ((FitnessApplication) activity.getApplicationContext()).adState.nativeAd).i(null);
                activity.finish();
                break;
            default:
                int index = activity.currentPage;
                // Advances only while a later title exists: with three titles, pages 0 and 1
                // advance and page 2 exits.
                if (index < activity.titleIds.length -1) {

                    activity.currentPage ++;

                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    // Logs the new page as a 1-based number, so moving from page 0 to page 1 sends
                    // scr_onboard_2.
                    AnalyticsLogger.logEvent(firebaseAnalytics, "scr_onboard_" + (activity.currentPage + 1));

                    // A new ad is requested only when all three switches are on. Its listener uses
                    // action 1, so a failed load leaves the holder unchanged.
                    if(activity.adsHelper.isAdsEnabled() && activity.adsHelper.isNativeAdsEnabled() && FeatureFlags.getInstance().isEnabled("native_onboarding")){

                        Log.d("BoardingActivity", "loadAds requestNewNativeOnBoarding");
                        InterstitialLoader.getInstance().loadNativeAds(activity,
                                "YOUR_AD_UNIT_ID_1",
                                "YOUR_AD_UNIT_ID_2",
                                "YOUR_AD_UNIT_ID_3",
                                new BoardingAdListener(activity, 1));

                    }

                    activity.binding.pager.setCurrentItem(activity.currentPage);
                } else {
                    activity.startActivity(new Intent(activity, UserFirstSetupActivity.class));
                    activity.finish();
                }
                break;
        }
    }
}
