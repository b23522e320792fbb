/*
 * Click handler that holds a ReadyFragment and forwards each clicked view to its onClick.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class PauseClick extends b_2 {

    public final ReadyFragment fragment;

    public PauseClick(ReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onClick(view);
    }
}
