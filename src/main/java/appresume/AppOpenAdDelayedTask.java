package appresume;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

/**
 * Runs 800 ms after the "Welcome Back!" dialog: shows the cached app-open ad on the current activity
 * and closes the dialog.
 */
public final class AppOpenAdDelayedTask implements Runnable {

    public final AppOpenManager manager;

    public AppOpenAdDelayedTask(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.appOpenAd != null && manager.currentActivity != null) {
            manager.appOpenAd.show(manager.currentActivity);
        }
        manager.dismissProgressDialog();
    }
}
