package app.billing;

import android.util.Log;

/** The billing client's logger under the short name the connection code calls: zzj info, zzk warning. */
public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
