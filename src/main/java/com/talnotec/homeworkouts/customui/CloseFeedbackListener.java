/*
 * DebouncingOnClickListener subclass whose a(View) override calls closeFeedback on the
 * DialogRating it was built with. The view passed in is not used.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class CloseFeedbackListener extends DebouncingOnClickListener {
    public final DialogRating rating;

    public CloseFeedbackListener(DialogRating rating) {
        this.rating = rating;
    }

    @Override
    public final void a(View p1) {
        rating.closeFeedback();
    }
}
