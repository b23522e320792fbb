/*
 * Supplies, through t, the com.google.firebase.perf key for the trace sampling rate.
 */
package app.perf.config;

public final class TraceSamplingRateConfig extends com.bumptech.glide.c_2 {
    public static TraceSamplingRateConfig instance;

    @Override
    public final String t() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
