package androidx.preference;

import android.content.Context;

/**
 * PreferenceManager's default-preferences file name under a short name: a(context) is
 * "<package name>_preferences", the file PreferenceManager.getDefaultSharedPreferences opens.
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
