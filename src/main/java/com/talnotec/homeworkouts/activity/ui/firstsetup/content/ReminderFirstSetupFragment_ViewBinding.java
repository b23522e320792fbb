/*
 * Binds the reminder step: it finds npkHour and npkMinute by id under source and assigns each, as
 * a NumberPicker, to the fragment field of the same name.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {

    public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
        // The quoted text names the field being filled.
        target.npkHour = c_2.a(c_2.b(source, R.id.npkHour, "field 'npkHour'"),
                R.id.npkHour, "field 'npkHour'", NumberPicker.class);
        target.npkMinute = c_2.a(c_2.b(source, R.id.npkMinute, "field 'npkMinute'"),
                R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
    }

    @Override
    public void unbind() {
    }
}
