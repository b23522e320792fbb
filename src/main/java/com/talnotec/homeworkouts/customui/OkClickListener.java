package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

/**
 * Forwards btn_ok clicks to DialogEditWorkout.onClick, where the id switch selects the branch that
 * notifies the listener.
 */
public final class OkClickListener extends BoundClickListener {
    public final DialogEditWorkout workout;

    public OkClickListener(DialogEditWorkout workout) {
        this.workout = workout;
    }

    @Override
    public final void doClick(View view) {
        workout.onClick(view);
    }
}
