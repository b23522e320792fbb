/*
 * Attaches a CloseClickListener built with the DialogSound to its btn_close view. The button is
 * kept only so that unbind can clear the listener, and unbind must run only once.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class DialogSound_ViewBinding implements Unbinder {
    public View btnClose;

    public DialogSound_ViewBinding(DialogSound target, View source) {
        addOnClickListener(source, target);
    }

    private void addOnClickListener(View source, final DialogSound target) {
        btnClose = Utils.b(source, R.ViewIds.btn_close, "method 'onClick'");
        btnClose.setOnClickListener(new CloseClickListener(target));
    }

    @Override
    public void unbind() {
        btnClose.setOnClickListener(null);
        btnClose = null;
    }
}
