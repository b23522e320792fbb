/*
 * Forwards a click on the male option to GenderSetupFragment.setGenderMale; the gender binding
 * sets an instance as that view's click listener.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;

import v2.b_2;

public final class MaleClickListener extends b_2 {

    public final GenderSetupFragment fragment;

    public MaleClickListener(GenderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.setGenderMale();
    }

}
