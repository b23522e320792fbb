/*
 * logEvent and logScreen both send the name with a fresh empty Bundle, so Firebase records the
 * same parameterless event either way; createBundle builds a one-string Bundle for callers.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Small helpers over FirebaseAnalytics for events without parameters. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
    }

    public static void logScreen(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
    }

    /** A bundle holding one string. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
