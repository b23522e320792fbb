package tasks;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

/**
 * Delayed show of a cached resume ad: kind 1 the high slot, kind 2 the medium slot. The
 * "Welcome Back!" dialog is closed afterwards.
 */
public final class SwitchRunnable implements Runnable {

    public final AppOpenManager manager;
    public final int kind;

    public SwitchRunnable(AppOpenManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.currentActivity != null) {
            if (kind == 1 && manager.appResumeHighAd != null) {
                manager.appResumeHighAd.show(manager.currentActivity);
            } else if (kind == 2 && manager.appResumeMediumAd != null) {
                manager.appResumeMediumAd.show(manager.currentActivity);
            }
        }
        manager.dismissProgressDialog();
    }
}
