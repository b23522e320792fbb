/*
 * Forwards a click on the female option to GenderSetupFragment.setGenderFemale; the gender binding
 * class sets an instance as that view's click listener.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;

import v2.b_2;

public final class FemaleClickListener extends b_2 {

    public final GenderSetupFragment fragment;

    public FemaleClickListener(GenderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.setGenderFemale();
    }

}
