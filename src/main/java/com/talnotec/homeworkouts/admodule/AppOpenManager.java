/*
 * Manages app-open ads through a single shared instance. It receives activity lifecycle callbacks
 * to track the current activity and to preload ads, and handles a lifecycle ON_START event to
 * decide whether to show one. Three ad slots are loaded in parallel from the current activity, and
 * loadAd does nothing while any slot holds an ad. On start, a chain of checks (ad removal, the
 * global switch, a one-shot click flag, a per-activity block list, an ad already showing) can veto
 * the ad. Otherwise the highest-priority filled slot gets a shared full-screen callback, a
 * non-cancelable welcome dialog appears, and a task for that slot is posted to run 800 ms later.
 */
package com.talnotec.homeworkouts.admodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import appresume.AppOpenAdDelayedTask;
import appresume.ResumeAdContentCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.kaopiz.kprogresshud.e_2;

import java.util.ArrayList;

import tasks.SwitchRunnable;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Created lazily by the synchronized getInstance; volatile makes the published reference
     * visible across threads.
     */
    public static volatile AppOpenManager instance = null;
    /**
     * Static flag that onStart reads; while it is true, no new ad is started. It is only read in
     * this class.
     */
    public static boolean showingAd;

    /**
     * Set on every activity start and resume and cleared on any activity's destroy, whichever
     * activity that is, so it stays null until the next start or resume. It is the context for
     * loading ads and the host for the dialog.
     */
    public Activity currentActivity;

    /**
     * Slots are filled asynchronously by loadAd's callbacks; onStart prefers appResumeHighAd, then
     * appResumeMediumAd, then this one.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd appResumeMediumAd = null;
    public AppOpenAd appResumeHighAd = null;
    public e_2 progressDialog = null;

    /**
     * One-shot veto: when set, the next onStart that reaches this check skips the ad and resets
     * the flag to false.
     */
    public boolean disableAdResumeByClick = false;
    public boolean appResumeEnabled = true;
    public boolean adRemoved = false;
    /**
     * Matched against the exact class of currentActivity. ArrayList.add keeps duplicates, so
     * adding the same class twice stores it twice.
     */
    public final ArrayList<Class> disabledActivities = new ArrayList<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public final void disableAppResumeWithActivity(Class activityClass) {
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.add(activityClass);
    }

    /**
     * Takes no argument and only re-enables FitnessActivity. List.remove drops just one
     * occurrence, so after two disable calls for it, one enable call still leaves it blocked.
     */
    public final void enableAppResumeWithActivity() {
        Log.d("AppOpenManager", "enableAppResumeWithActivity: " + FitnessActivity.class.getName());
        disabledActivities.remove(FitnessActivity.class);
    }

    public final void loadAd() {
        // True when any slot already holds an ad, in which case nothing is loaded. Example: if
        // only appOpenAd is loaded, the high and medium slots stay null until appOpenAd is set
        // back to null.
        boolean fetchAd = appOpenAd != null || appResumeHighAd != null || appResumeMediumAd != null;
        if (fetchAd) {
            return;
        }

        // Each callback only stores its ad in its own slot. Failures are just logged and leave the
        // slot null, so a later loadAd with all slots empty loads again.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error in loading");
            }
        };
        AppOpenAd.AppOpenAdLoadCallback loadCallhigh = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appResumeHighAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error in loading appResumeHighAd");
            }
        };
        AppOpenAd.AppOpenAdLoadCallback loadCallMedium = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appResumeMediumAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error in loading appResumeMediumAd");
            }
        };

        // One request object is shared by all three loads, which are given ad unit ids and
        // portrait orientation.
        AdRequest request = new AdRequest.Builder().build();
        // The current activity is the context of the three loads; each fills its own slot.
        AppOpenAd.load(currentActivity, "app_resume_high", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallhigh);
        AppOpenAd.load(currentActivity, "app_resume_medium", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallMedium);
        AppOpenAd.load(currentActivity, "app_open", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Calls the dialog's a() only when the dialog and its inner object exist and are showing; any
     * exception is printed and swallowed rather than passed to the caller.
     */
    public final void dismissProgressDialog() {
        try {
            if (progressDialog != null
                    && progressDialog.a != null
                    && progressDialog.a.isShowing()) {
                progressDialog.a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showWelcomeBackDialog() {
        try {

            // A finishing activity gets no dialog; a null currentActivity throws here and is
            // caught below, so no dialog appears in that case either.
            if (!currentActivity.isFinishing()) {
                Activity curActivity = currentActivity;
                e_2 hud = new e_2(curActivity);
                hud.b();
                e_2.a_2 hudDialog = hud.a;
                // The title and detail strings are each assigned to a field and, if the matching
                // TextView is non-null, also set on it and made visible.
                hudDialog.B = "Welcome Back!";
                TextView labelText = hudDialog.z;
                if (labelText != null) {
                    labelText.setText("Welcome Back!");
                    hudDialog.z.setVisibility(View.VISIBLE);
                }
                e_2.a_2 detailsDialog = hud.a;
                detailsDialog.C = "Loading ad...";
                TextView detailsText = detailsDialog.A;
                if (detailsText != null) {
                    detailsText.setText("Loading ad...");
                    detailsDialog.A.setVisibility(View.VISIBLE);
                }
                // Marked non-cancelable with the cancel listener cleared before it is shown.
                hud.a.setCancelable(false);
                hud.a.setOnCancelListener(null);
                hud.f = 2;
                hud.b = 0.5f;
                if (hud.a == null || !hud.a.isShowing()) {
                    hud.a.show();
                }
                // Stored only after the show step, so dismissProgressDialog acts on this newest
                // instance.
                progressDialog = hud;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + currentActivity);
        // Each resume tries a preload; loadAd returns at once if any slot is already filled.
        loadAd();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * The checks run in a fixed order and the first match wins, so the click flag is consumed only
     * when the earlier checks pass. Example: with adRemoved and disableAdResumeByClick both true,
     * only the removal is logged and the click flag stays set for a later start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (adRemoved) {
            Log.d("AppOpenManager", "Remove open ad in app!!");
        } else if (!appResumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
        } else if (disableAdResumeByClick) {
            disableAdResumeByClick = false;
            Log.d("AppOpenManager", "onResume: disableAdResumeByClickAction");
        } else if (disabledActivities.contains(currentActivity.getClass())) {
            Log.d("AppOpenManager", "onResume: disableAdResumeByActivity");
        } else if (!showingAd && (appOpenAd != null || appResumeHighAd != null || appResumeMediumAd != null)) {

            Log.d("AppOpenManager", "Will show ad. on activity: " + currentActivity.getClass().getName());
            ResumeAdContentCallback fullScreenContentCallback = new ResumeAdContentCallback(this);
            // Each branch attaches the shared callback, shows the dialog, then posts its own
            // delayed task; SwitchRunnable gets 1 for the high slot and 2 for the medium slot.
            if (appResumeHighAd != null) {
                appResumeHighAd.setFullScreenContentCallback(fullScreenContentCallback);
                showWelcomeBackDialog();
                // The dialog is shown before posting, so it is already up during the 800 ms delay;
                // new Handler() uses the calling thread's looper.
                new Handler().postDelayed(new SwitchRunnable(this, 1), 800);
            } else if (appResumeMediumAd != null) {
                appResumeMediumAd.setFullScreenContentCallback(fullScreenContentCallback);
                showWelcomeBackDialog();
                new Handler().postDelayed(new SwitchRunnable(this, 2), 800);
            } else if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                showWelcomeBackDialog();
                new Handler().postDelayed(new AppOpenAdDelayedTask(this), 800);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        } else {
            // Reached when showingAd is true or all slots are empty; the reload only fetches when
            // every slot is empty.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
