/*
 * Shared store for simple values in SharedPreferences. getInstance creates one instance with a
 * single-thread executor, and initPrefs queues a UserSaveTask on that executor. Each put method
 * first tries that initialization using the default app's context. Because the task runs on the
 * executor thread, prefs may still be null when initPrefs returns, and a put made then returns
 * without writing.
 */
package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.DefaultApp;
import app.perf.PerfLogger;
import app.shared.UserSaveTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalConfigCache {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public static LocalConfigCache instance;
    public final ExecutorService executor;
    /**
     * Volatile, so a write from any thread, such as the executor's, is seen at once by the put
     * methods.
     */
    public volatile SharedPreferences prefs;

    public LocalConfigCache(ExecutorService executorService) {
        executor = executorService;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and one executor.
     */
    public static synchronized LocalConfigCache getInstance() {
        LocalConfigCache existing = instance;
        if (existing == null) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            existing = new LocalConfigCache(executorService);
            instance = existing;
        }
        return existing;
    }

    // Returns null while the default app is not initialized.
    public static Context getAppContext() {
        // The first call only probes for the IllegalStateException that marks an uninitialized
        // app; the second fetches the app for use.
        try {
            DefaultApp.getInstance();
        } catch (IllegalStateException ignored) {
            return null;
        }
        DefaultApp firebaseApp = DefaultApp.getInstance();
        firebaseApp.ensureValid();
        return firebaseApp.applicationContext;
    }

    public final synchronized void initPrefs(final Context context) {
        // Nothing is queued when prefs already exists or the context is null; repeated calls
        // before any task sets prefs each queue another task.
        if (prefs == null && context != null) {
            executor.execute(new UserSaveTask(6, this, context));
        }
    }

    public final void putLong2(String key, long value) {
        // When prefs is missing, one initialization attempt is made and the write is dropped if
        // prefs is still null afterwards; the other put methods follow the same pattern.
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // apply updates the in-memory values at once and writes to disk in the background,
        // returning no result.
        prefs.edit().putLong(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // For example, 1.0 is stored as 4607182418800017408 and must be read back with
        // Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // A null value removes the key instead of storing anything.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
