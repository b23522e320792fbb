/*
 * Holds one DoneActivity and forwards a(View) to its onClick with the clicked view; the binding
 * attaches it to the share button.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;

import v2.b_2;

public final class ShareClickListener extends b_2 {
    private final DoneActivity activity;

    public ShareClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.onClick(view);
    }
}
