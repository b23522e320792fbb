/*
 * Forwards each view it receives to DialogPreRating.onClick, where the rate button's id selects
 * the rating path.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

public final class RateClickListener extends BoundClickListener {
    public final DialogPreRating rating;

    public RateClickListener(DialogPreRating rating) {
        this.rating = rating;
    }

    @Override
    public final void doClick(View view) {
        rating.onClick(view);
    }
}
