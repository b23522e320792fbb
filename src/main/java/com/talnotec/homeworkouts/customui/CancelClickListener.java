package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

/**
 * Forwards btn_cancel clicks to DialogEditWorkout.onClick, where the id switch selects the cancel
 * branch.
 */
public final class CancelClickListener extends BoundClickListener {
    public final DialogEditWorkout workout;

    public CancelClickListener(DialogEditWorkout workout) {
        this.workout = workout;
    }

    @Override
    public final void doClick(View view) {
        workout.onClick(view);
    }
}
