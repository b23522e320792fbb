/*
 * Binds the rep picker by id and routes the cancel and OK buttons to the dialog's onClick through
 * CancelClickListener and OkClickListener. Both are built with the edit-workout constructor, so
 * their speed field stays null and the click reaches this dialog.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.ViewLookup;

public class DialogEditWorkout_ViewBinding implements Unbinder {
    public View cancelView;
    public View okView;

    public DialogEditWorkout_ViewBinding(DialogEditWorkout dialog, View source) {
        dialog.numberPicker = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
        (cancelView = ViewLookup.findRequiredView(source, R.id.btn_cancel, "method 'onClick'")).setOnClickListener(new CancelClickListener(dialog));
        (okView = ViewLookup.findRequiredView(source, R.id.btn_ok, "method 'onClick'")).setOnClickListener(new OkClickListener(dialog));
    }

    public void unbind() {
    }
}
