/*
 * Forwards each click, with its view, to the PremiumActivity's shared onClick; the binding
 * attaches it to the lifetime plan row.
 */
package com.talnotec.homeworkouts.activity.ui.premium;

import android.view.View;

import v2.BaseClickListener;

public final class LifetimeClickListener extends BaseClickListener {
    public final PremiumActivity activity;

    public LifetimeClickListener(PremiumActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
