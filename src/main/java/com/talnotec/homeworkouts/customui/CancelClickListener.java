/*
 * Forwards a click to whichever dialog was given at construction: the speed dialog when present,
 * otherwise the edit-workout dialog.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

public final class CancelClickListener extends BoundClickListener {
    public final DialogEditWorkout workout;
    public final DialogSelectSpeed speed;

    public CancelClickListener(DialogEditWorkout workout) {
        this.workout = workout;
        this.speed = null;
    }

    public CancelClickListener(DialogSelectSpeed speed) {
        this.workout = null;
        this.speed = speed;
    }

    @Override
    public final void doClick(View view) {
        // Each constructor leaves the other field null, and the speed check comes first, so the
        // workout field is only read when no speed dialog was given.
        if (speed != null) {
            a(view);
            return;
        }
        workout.onClick(view);
    }

    public final void a(View p1) {
        speed.onClick(p1);
    }
}
