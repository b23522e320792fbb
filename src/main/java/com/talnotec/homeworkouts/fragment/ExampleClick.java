/*
 * Click handler that calls the ReminderFragment's addReminderExample on each click and does not
 * pass the clicked view on.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class ExampleClick extends b_2 {

    public final ReminderFragment fragment;

    public ExampleClick(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.addReminderExample();
    }
}
