package runnables;

import android.os.Handler;

import com.talnotec.homeworkouts.activity.ui.locknotify.LockScreenActivity;

import java.util.Date;

/**
 * Keeps the lock screen's clock and date current: writes them, then runs again in a second while
 * the activity still has its handler.
 */
public final class ShowLockRunnable implements Runnable {

    public final LockScreenActivity activity;

    public final int kind;

    public ShowLockRunnable(LockScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Date now = new Date();
        activity.binding.timeText.setText(activity.timeFormat.format(now));
        activity.binding.dateText.setText(activity.dateFormat.format(now));
        Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(this, 1000L);
        }
    }
}
