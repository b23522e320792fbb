/*
 * Attaches listeners to the quit and no-quit buttons by id; both forward to DialogQuit.onClick,
 * which branches on the view id.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.ViewLookup;

public class DialogQuit_ViewBinding implements Unbinder {
    public View quitView;
    public View noQuitView;

    public DialogQuit_ViewBinding(DialogQuit dialog, View source) {
        (quitView = ViewLookup.findRequiredView(source, R.id.btn_quit, "method 'onClick'")).setOnClickListener(new QuitClickListener(dialog));
        (noQuitView = ViewLookup.findRequiredView(source, R.id.btn_no_quit, "method 'onClick'")).setOnClickListener(new NoQuitClickListener(dialog));
    }

    public void unbind() {
    }
}
