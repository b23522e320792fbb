package app.broadcast.receivers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Static access to the app's default SharedPreferences (the file helper.AdsHelper wraps), for code
 * that runs before an activity has its own helper, such as attachBaseContext.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** The default preferences file name: package name + "_preferences". */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** A string from the default preferences file, opened with the given mode. */
    public static String getString(Context context, int mode, String key, String defValue) {
        return context.getSharedPreferences(getPreferencesName(context), mode).getString(key, defValue);
    }
}
