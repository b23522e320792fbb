/*
 * Supplies two key strings for the sessions sampling percentage: a short one from z and a
 * com.google.firebase.perf one from t.
 */
package app.perf.config;

public final class SessionSamplingRateConfig extends com.bumptech.glide.c_2 {
    public static SessionSamplingRateConfig instance;

    @Override
    public final String z() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String t() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
