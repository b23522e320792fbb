/*
 * Forwards each view it receives to DialogQuit.onClick, which acts on the view's id.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BoundClickListener;

public final class NoQuitClickListener extends BoundClickListener {
    public final DialogQuit quit;

    public NoQuitClickListener(DialogQuit quit) {
        this.quit = quit;
    }

    @Override
    public final void doClick(View view) {
        quit.onClick(view);
    }
}
