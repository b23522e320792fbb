/*
 * Forwards a click to whichever dialog was given at construction: the sound dialog when present,
 * otherwise the demo-workout dialog.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

public final class CloseClickListener extends BoundClickListener {
    public final DialogDemoWorkout workout;
    public final DialogSound sound;

    public CloseClickListener(DialogDemoWorkout workout) {
        this.workout = workout;
        this.sound = null;
    }

    public CloseClickListener(DialogSound sound) {
        this.workout = null;
        this.sound = sound;
    }

    @Override
    public final void doClick(View view) {
        // Each constructor leaves the other field null, and the sound check comes first, so the
        // workout field is only read when no sound dialog was given.
        if (sound != null) {
            a(view);
            return;
        }
        workout.onClick(view);
    }

    public final void a(View p1) {
        sound.onClick(p1);
    }
}
