/*
 * Binds a ReminderFragment. The recycler and the example text are obtained from source through c_2
 * and cast into the fragment's fields. The example text and the add button get handlers that call
 * addReminderExample and addReminder. Two week-name string arrays are then loaded into the
 * fragment.
 */
package com.talnotec.homeworkouts.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class ReminderFragment_ViewBinding implements Unbinder {
    public View exampleView;
    public View addReminderView;

    public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
        target.mReminderRc = (RecyclerView) c_2.a(c_2.b(source, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
        View view = c_2.b(source, R.id.txt_reminder_example, "field 'mReminderExample' and method 'addReminderExample'");
        target.mReminderExample = (TextView) c_2.a(view, R.id.txt_reminder_example, "field 'mReminderExample'", TextView.class);
        this.exampleView = view;
        view.setOnClickListener(new ExampleClick(target));
        this.addReminderView = c_2.b(source, R.id.fb_add_reminder, "method 'addReminder'");
        this.addReminderView.setOnClickListener(new AddReminderClick(target));
        // The arrays are read through the source view's Context, so weekSimple and weekList are
        // filled once, at bind time.
        Context context = source.getContext();
        target.weekSimple = context.getResources().getStringArray(R.array.week_simple);
        target.weekList = context.getResources().getStringArray(R.array.week);
    }

    @Override
    public void unbind() {
        // unbind sets the stored views to null after clearing their listeners, so a second call
        // would throw a NullPointerException.
        exampleView.setOnClickListener(null);
        exampleView = null;
        addReminderView.setOnClickListener(null);
        addReminderView = null;
    }
}
