package keyguard;

import android.app.Activity;
import android.app.KeyguardManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Asks the system to dismiss the keyguard for an activity (API 26+).
 */
public final class KeyguardHelper {

    private KeyguardHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }
}
