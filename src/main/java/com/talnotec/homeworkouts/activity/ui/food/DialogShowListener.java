package com.talnotec.homeworkouts.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import clicks.DialogButtonHandler;
import compat.AlertBox;

/**
 * Attaches the positive-button handler once the dialog is shown and its buttons exist.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final AlertBox dialog;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, AlertBox alertDialog, EditText input) {
        this.activity = activity;
        this.dialog = alertDialog;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultOption = LogMealActivity.defaultOption;
        // Replaces the default click handling. DialogButtonHandler receives the input field and
        // the dialog.
        dialog.alert.positiveButton.setOnClickListener(new DialogButtonHandler(activity, input, dialog, 1));
    }
}
