/*
 * Forwards each click to skip() on the BoardingActivity given at construction; the binding
 * attaches it to the skip text.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding;

import android.view.View;

import v2.BaseClickListener;

public final class SkipClickListener extends BaseClickListener {
    public final BoardingActivity activity;

    public SkipClickListener(BoardingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.skip();
    }
}
