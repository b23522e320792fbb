/*
 * Runs one of several splash actions against the shared SplashActivity, picked by the action code
 * given at construction. Codes 0, 1 and 2 close the loading dialog and then show the primary,
 * secondary or tertiary interstitial ad over the activity. Code 3 and any other value move on to
 * the next screen.
 */
package app.splash;

import com.talnotec.homeworkouts.activity.SplashActivity;

public final class SplashAdRunnable implements Runnable {
    public final SplashActivity activity; public SplashAdRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    public final int action;
    @Override public final void run() {
        // Cases 0 to 2 read an ad field that SplashInterstitialListener fills in its onAdLoaded,
        // so those cases rely on that load having succeeded first.
        switch (action) {
            case 0:
                int i = SplashActivity.DEFAULT_STATE;
                SplashActivity splash = this.activity;
                splash.dismissLoadingDialog();
                splash.primaryInterstitialAd.show(splash);
                break;
            case 1:
                int j = SplashActivity.DEFAULT_STATE;
                SplashActivity splash2 = this.activity;
                splash2.dismissLoadingDialog();
                splash2.secondaryInterstitialAd.show(splash2);
                break;
            case 2:
                int k = SplashActivity.DEFAULT_STATE;
                SplashActivity splash3 = this.activity;
                splash3.dismissLoadingDialog();
                splash3.tertiaryInterstitialAd.show(splash3);
                break;
            case 3:
                int l = SplashActivity.DEFAULT_STATE;
                SplashActivity splash4 = this.activity;
                splash4.navigateToNextScreen();
                break;
            default:
                int m = SplashActivity.DEFAULT_STATE;
                SplashActivity splash5 = this.activity;
                splash5.navigateToNextScreen();
                break;
        }
    }
}
