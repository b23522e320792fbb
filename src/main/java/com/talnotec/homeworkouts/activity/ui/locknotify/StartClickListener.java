/*
 * Forwards each click to goApp() on the LockScreenActivity given at construction; the binding
 * attaches it to the start button.
 */
package com.talnotec.homeworkouts.activity.ui.locknotify;

import android.view.View;

import v2.BaseClickListener;

public final class StartClickListener extends BaseClickListener {
    public final LockScreenActivity activity;

    public StartClickListener(LockScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.goApp();
    }
}
