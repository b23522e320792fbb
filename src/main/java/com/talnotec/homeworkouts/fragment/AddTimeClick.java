/*
 * Click handler built for either a ReadyFragment or a RestFragment; a(View) hands the clicked view
 * to that fragment's onClick.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class AddTimeClick extends b_2 {

    public final ReadyFragment fragment;
    public final RestFragment restFragment;

    public AddTimeClick(ReadyFragment fragment) {
        this.fragment = fragment;
        this.restFragment = null;
    }

    public AddTimeClick(RestFragment fragment) {
        this.fragment = null;
        this.restFragment = fragment;
    }

    @Override
    public void a(View view) {
        // Each constructor sets the other field to null, so this test picks the fragment given at
        // construction.
        if (restFragment != null) {
            restFragment.onClick(view);
            return;
        }
        fragment.onClick(view);
    }
}
