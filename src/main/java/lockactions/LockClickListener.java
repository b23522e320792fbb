package lockactions;

import android.view.View;

import com.talnotec.homeworkouts.activity.ui.locknotify.LockScreenActivity;

/**
 * Lock screen taps: kind 0 (the icon) closes the screen; kinds 1 (unlock text) and 2 (action row)
 * open the app through restartToSplash.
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
        if (kind == 0) {
            activity.finish();
        } else {
            activity.restartToSplash();
        }
    }
}
