/*
 * Binds the push-up level step: it finds the view with id rd_push_level under source and assigns
 * it, as a RadioGroup, to the fragment's radioGroup field.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class PushUpLevelSetupFragment_ViewBinding implements Unbinder {

    public PushUpLevelSetupFragment_ViewBinding(PushUpLevelSetupFragment target, View source) {
        target.radioGroup = c_2.a(c_2.b(source, R.id.rd_push_level, "field 'radioGroup'"),
                R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
