/*
 * Forwards each click to close() on the LockScreenActivity given at construction, and holds that
 * activity until the listener is dropped.
 */
package com.talnotec.homeworkouts.activity.ui.locknotify;

import android.view.View;

import v2.BaseClickListener;

public final class CloseClickListener extends BaseClickListener {
    public final LockScreenActivity activity;

    public CloseClickListener(LockScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.close();
    }
}
