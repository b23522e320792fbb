package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's feature flags, read where the app once read remote config. A local config: the values
 * are the defaults below, and any flag not listed is off. Ad placements are off; enable_skip shows
 * the onboarding skip button and enable_sync the settings' backup and restore.
 */
public final class FeatureFlags {
    private static FeatureFlags instance;

    private final Map<String, Boolean> values = new HashMap<>();

    private FeatureFlags() {
        values.put("enable_skip", true);
        values.put("enable_sync", true);
        values.put("enable_high_medium", false);
        values.put("banner", false);
        values.put("inter_food", false);
        values.put("intersitial_start", false);
        values.put("start_before", false);
        values.put("native_done", false);
        values.put("native_home", false);
        values.put("native_language", false);
        values.put("native_onboarding", false);
        values.put("native_setup", false);
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean value = values.get(key);
        return value != null && value;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    /** Sets a flag for this process (as a fetched remote value would). */
    public synchronized void set(String key, boolean value) {
        values.put(key, value);
    }
}
