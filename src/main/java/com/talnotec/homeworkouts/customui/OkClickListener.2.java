package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final DialogSelectSpeed speed;

    public OkClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    /**
     * Passes the OK view through, so onClick takes its btn_ok branch.
     */
    @Override
    public final void a(View p1) {
        speed.onClick(p1);
    }
}
