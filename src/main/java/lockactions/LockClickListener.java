package lockactions;

import android.view.View;

import com.talnotec.homeworkouts.activity.ui.locknotify.LockScreenActivity;

/**
 * Lock screen taps: kind 0 (the icon), 1 (unlock text) and 2 (action row) all open the app through
 * restartToSplash (the activity's way of leaving); Back closes the screen.
 */
public final class LockClickListener implements View.OnClickListener {

    public final LockScreenActivity activity;

    public final int kind;

    public LockClickListener(LockScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.restartToSplash();
    }
}
