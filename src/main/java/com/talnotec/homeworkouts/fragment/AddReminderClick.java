/*
 * Click handler that calls the ReminderFragment's addReminder on every click and does not pass the
 * clicked view on.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class AddReminderClick extends b_2 {

    public final ReminderFragment fragment;

    public AddReminderClick(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.addReminder();
    }
}
