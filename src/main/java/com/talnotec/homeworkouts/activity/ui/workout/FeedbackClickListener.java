/*
 * Holds one DoneActivity and, on a(View), calls its onFeedback without the view; the binding
 * attaches it to the feedback text.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;

import v2.b_2;

public final class FeedbackClickListener extends b_2 {
    private final DoneActivity activity;

    public FeedbackClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.onFeedback();
    }
}
