package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final DialogSelectSpeed speed;

    public CancelClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    /**
     * Forwards the clicked view unchanged; onClick branches on its id.
     */
    @Override
    public final void a(View p1) {
        speed.onClick(p1);
    }
}
