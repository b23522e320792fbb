/*
 * Forwards a task's outcome to RemoteConfigManager. On success the result is cast to Boolean and
 * passed with the manager to its static method b; on failure the exception is passed with the
 * manager to its static method a.
 */
package app.perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager manager2) {
        manager = manager2;
    }

    @Override
    public void onSuccess(Object data) {
        RemoteConfigManager.b(manager, (Boolean) data);
    }

    @Override
    public void onFailure(Exception error) {
        RemoteConfigManager.a(manager, error);
    }
}
