/*
 * Binds the age step: it finds the view with id npYearOld under source and assigns it, as a
 * NumberPicker, to the fragment's npYearOld field.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class UserYearOldFragment_ViewBinding implements Unbinder {

    public UserYearOldFragment_ViewBinding(UserYearOldFragment target, View source) {
        target.npYearOld = c_2.a(c_2.b(source, R.id.npYearOld, "field 'npYearOld'"),
                R.id.npYearOld, "field 'npYearOld'", NumberPicker.class);
    }

    @Override
    public void unbind() {
    }
}
