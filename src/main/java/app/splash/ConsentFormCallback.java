/*
 * Continues the splash flow once a consent form step ends: a form error, if any, is logged as a
 * warning, and ads are loaded either way.
 */
package app.splash;

import android.util.Log;

import com.talnotec.homeworkouts.activity.SplashActivity;

public final class ConsentFormCallback implements q5.b_2 {

    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public final void a(q5.h_2 formError) {
        int DEFAULT_STATE = SplashActivity.DEFAULT_STATE;
        SplashActivity activity = this.activity;
        // Null means there is no error to report.
        if (formError != null) {
            Log.w("SplashActivity", formError.a + ": " + formError.b);
        }
        activity.loadAds();
    }
}
