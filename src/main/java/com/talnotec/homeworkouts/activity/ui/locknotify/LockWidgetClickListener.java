/*
 * Forwards each click to goApp() on the LockScreenActivity it was built with; the binding attaches
 * it to the lock widget area.
 */
package com.talnotec.homeworkouts.activity.ui.locknotify;

import android.view.View;

import v2.BaseClickListener;

public final class LockWidgetClickListener extends BaseClickListener {
    public final LockScreenActivity activity;

    public LockWidgetClickListener(LockScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.goApp();
    }
}
