/*
 * Supplies two key strings for the foreground sessions memory capture frequency in milliseconds: a
 * short one from z and a com.google.firebase.perf one from t.
 */
package app.perf.config;

public final class SessionMemoryCaptureFrequencyFgConfig extends com.bumptech.glide.c_2 {
    public static SessionMemoryCaptureFrequencyFgConfig instance;

    @Override
    public final String z() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String t() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
