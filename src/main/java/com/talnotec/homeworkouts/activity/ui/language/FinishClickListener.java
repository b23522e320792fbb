/*
 * Forwards each click it receives to finishLanguage() on the LanguageFirstOpenActivity it was
 * built with, and keeps that activity referenced while the listener lives.
 */
package com.talnotec.homeworkouts.activity.ui.language;

import android.view.View;

import v2.BaseClickListener;

public final class FinishClickListener extends BaseClickListener {
    public final LanguageFirstOpenActivity activity;

    public FinishClickListener(LanguageFirstOpenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.finishLanguage();
    }
}
