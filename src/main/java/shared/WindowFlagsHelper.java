package shared;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Lets an activity show over the lock screen and wake the display (API 27+).
 */
public final class WindowFlagsHelper {

    private WindowFlagsHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
        activity.setTurnScreenOn(true);
    }
}
