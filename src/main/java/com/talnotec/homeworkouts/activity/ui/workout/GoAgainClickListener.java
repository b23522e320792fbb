/*
 * Holds one DoneActivity and, on a(View), calls its goAgain while ignoring the view; the binding
 * attaches it to the done button.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;

import v2.b_2;

public final class GoAgainClickListener extends b_2 {
    private final DoneActivity activity;

    public GoAgainClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.goAgain();
    }
}
