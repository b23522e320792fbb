/*
 * Supplies, through t, the com.google.firebase.perf key for the background trace event count.
 */
package app.perf.config;

public final class TraceEventCountBackgroundConfig extends com.bumptech.glide.c_2 {
    public static TraceEventCountBackgroundConfig instance;

    @Override
    public final String t() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
