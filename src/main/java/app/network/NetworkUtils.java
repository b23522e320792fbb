/*
 * Reports network connectivity by querying the system connectivity service through the shared
 * application instance, answering false whenever any step comes back empty.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnotec.homeworkouts.FitnessApplication;

/**
 * Whether the device has a connected network, asked through the application context.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        // FitnessApplication.instance has to be set before the first call.
        ConnectivityManager manager = (ConnectivityManager) FitnessApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
