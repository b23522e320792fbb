package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final DialogSound sound;

    public CloseClickListener(DialogSound sound) {
        this.sound = sound;
    }

    /**
     * Forwards the clicked view, so onClick can match btn_close by id.
     */
    @Override
    public final void a(View p1) {
        sound.onClick(p1);
    }
}
