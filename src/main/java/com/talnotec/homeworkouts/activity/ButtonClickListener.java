/*
 * Forwards each click that gets through ButterKnife's debouncing on the bound view to
 * DietActivity.onClick(), ignoring which view was clicked.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickListener extends DebouncingOnClickListener {
    public final DietActivity activity;

    public ButtonClickListener(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
