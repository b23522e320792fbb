/*
 * Forwards each view it receives to DialogPreRating.onClick, which tells the close and rate
 * buttons apart by id.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

public final class PreRatingCloseClickListener extends BoundClickListener {
    public final DialogPreRating rating;

    public PreRatingCloseClickListener(DialogPreRating rating) {
        this.rating = rating;
    }

    @Override
    public final void doClick(View view) {
        rating.onClick(view);
    }
}
