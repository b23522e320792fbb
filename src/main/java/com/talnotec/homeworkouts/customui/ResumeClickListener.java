/*
 * Relays a click on the img_resume view to PauseDialog.onClick() and drops the view, because that
 * handler takes no arguments.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BindingClickListener;

public final class ResumeClickListener extends BindingClickListener {
    public final PauseDialog dialog;

    public ResumeClickListener(PauseDialog pauseDialog) {
        this.dialog = pauseDialog;
    }

    @Override
    public final void onViewClicked(View view) {
        this.dialog.onClick();
    }
}
