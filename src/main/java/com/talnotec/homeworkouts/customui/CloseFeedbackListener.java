package com.talnotec.homeworkouts.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseFeedbackListener extends DebouncingOnClickListener {
    public final DialogRating rating;

    public CloseFeedbackListener(DialogRating rating) {
        this.rating = rating;
    }

    /**
     * The clicked view is ignored; every call goes to rating.closeFeedback.
     */
    @Override
    public final void doClick(View p1) {
        rating.closeFeedback();
    }
}
