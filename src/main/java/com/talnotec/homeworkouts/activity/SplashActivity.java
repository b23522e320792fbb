package com.talnotec.homeworkouts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialLoader;
import app.splash.SplashAdRunnable;
import app.splash.SplashConsentCallback;
import app.splash.SplashInterstitialListener;
import app.splash.SplashLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;

import config.FeatureFlags;
import helper.AdsHelper;

/**
 * Launcher. Asks for the consent state (SplashConsentCallback, ConsentFormCallback), then loadAds:
 * when ads are allowed it preloads the native ads of the next screens and three splash
 * interstitials (high, medium, normal). The first interstitial that loads is shown and the next
 * screen opens when it closes; once all three fail, or after AD_TIMEOUT_MS, the next screen opens
 * at once (SplashAdRunnable action 3).
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    public static final int DEFAULT_STATE = 0;
    /** The longest wait for a splash interstitial. */
    static final long AD_TIMEOUT_MS = 8000;
    static final long POLL_MS = 200;
    static final int INTERSTITIAL_COUNT = 3;

    public AdsHelper prefs;
    public InterstitialAd primaryInterstitialAd;
    public InterstitialAd secondaryInterstitialAd;
    public InterstitialAd tertiaryInterstitialAd;
    /** Failed interstitial loads so far. */
    public int adLoadAttempts = DEFAULT_STATE;

    public Dialog loadingDialog;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean adsStarted;
    boolean navigated;
    long adsStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new AdsHelper(this);
        // Each open is counted; the rate prompt stays on until the app is rated.
        prefs.editor.putInt("OPEN_COUNT", prefs.preferences.getInt("OPEN_COUNT", 0) + 1)
                .putBoolean("IS_SHOW_RATE", !prefs.preferences.getBoolean("IS_RATED", false)).apply();

        SplashConsentCallback consentCallback = new SplashConsentCallback(this);
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), consentCallback, consentCallback);
    }

    /** Starts the ad loads, or goes straight on when ads are off or not allowed. Runs once. */
    public final void loadAds() {
        if (adsStarted) {
            return;
        }
        adsStarted = true;
        if (!prefs.isAdsEnabled() || !prefs.canRequestAds()) {
            handler.post(new SplashAdRunnable(this, 3));
            return;
        }
        FeatureFlags flags = FeatureFlags.getInstance();
        if (flags.getBoolean("native_language")) {
            InterstitialLoader.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000010", new SplashLoadTask(this, 0));
        }
        if (flags.getBoolean("native_home")) {
            InterstitialLoader.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000020", new SplashLoadTask(this, 2));
        }
        if (flags.getBoolean("native_onboarding")) {
            InterstitialLoader.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000040", new SplashLoadTask(this, 4));
        }
        String[] ids = {"ca-app-pub-0000000000000000/0000000101", "ca-app-pub-0000000000000000/0000000102",
                "ca-app-pub-0000000000000000/0000000103"};
        for (int variant = 0; variant < INTERSTITIAL_COUNT; variant++) {
            final SplashInterstitialListener listener = new SplashInterstitialListener(this, variant);
            InterstitialAd.load(this, ids[variant], new AdRequest.Builder().build(), listener);
        }
        adsStartTime = System.currentTimeMillis();
        handler.postDelayed(this::checkAds, POLL_MS);
    }

    /** Shows the best loaded interstitial, or goes on when none can come. */
    final void checkAds() {
        if (navigated || isFinishing()) {
            return;
        }
        InterstitialAd[] ads = {primaryInterstitialAd, secondaryInterstitialAd, tertiaryInterstitialAd};
        for (int action = 0; action < ads.length; action++) {
            if (ads[action] != null) {
                ads[action].setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        navigateToNextScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        navigateToNextScreen();
                    }
                });
                showLoadingDialog();
                handler.postDelayed(new SplashAdRunnable(this, action), 500);
                return;
            }
        }
        if (adLoadAttempts >= INTERSTITIAL_COUNT || System.currentTimeMillis() - adsStartTime >= AD_TIMEOUT_MS) {
            Log.d(TAG, "no splash ad (" + adLoadAttempts + " failed)");
            handler.post(new SplashAdRunnable(this, 3));
            return;
        }
        handler.postDelayed(this::checkAds, POLL_MS);
    }

    void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * First open (no language chosen): the language picker. Language chosen but the first setup
     * not finished: onboarding, which leads to the setup. Otherwise the main screen. Runs once.
     */
    public final void navigateToNextScreen() {
        if (navigated) {
            return;
        }
        navigated = true;
        handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        Class<?> next;
        if (prefs.getLanguage().isEmpty()) {
            next = LanguageFirstOpenActivity.class;
        } else if (!prefs.isSetupDone()) {
            next = BoardingActivity.class;
        } else {
            next = FitnessActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroy();
    }
}
