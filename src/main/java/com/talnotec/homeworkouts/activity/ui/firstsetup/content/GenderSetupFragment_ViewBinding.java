/*
 * Wires up the gender step. It finds the male and female views by id, stores each one both in the
 * fragment's field and in this binding, and attaches a listener that calls the matching setGender
 * method.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class GenderSetupFragment_ViewBinding implements Unbinder {
    public View lnMaleView;
    public View lnFemaleView;

    public GenderSetupFragment_ViewBinding(GenderSetupFragment target, View source) {
        View view;
        // The quoted text names the field and handler that this view serves.
        view = c_2.b(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
        target.lnMale = view;
        this.lnMaleView = view;
        view.setOnClickListener(new MaleClickListener(target));
        view = c_2.b(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
        target.lnFemale = view;
        this.lnFemaleView = view;
        view.setOnClickListener(new FemaleClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
