/*
 * Forwards each click to nextIntro() on the BoardingActivity given at construction; the binding
 * attaches it to the next text.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding;

import android.view.View;

import v2.BaseClickListener;

public final class NextIntroClickListener extends BaseClickListener {
    public final BoardingActivity activity;

    public NextIntroClickListener(BoardingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.nextIntro();
    }
}
