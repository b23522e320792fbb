package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

/**
 * Forwards btn_close clicks to DialogDemoWorkout.onClick, which checks the view id itself.
 */
public final class CloseClickListener extends BoundClickListener {
    public final DialogDemoWorkout workout;

    public CloseClickListener(DialogDemoWorkout workout) {
        this.workout = workout;
    }

    @Override
    public final void doClick(View view) {
        workout.onClick(view);
    }
}
