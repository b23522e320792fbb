/*
 * Attaches the click handling for the dialog's positive button once the dialog is shown, because
 * AlertDialog.getButton has no button to return before then. The handler receives the activity,
 * the text input, the dialog and the value 1.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import clicks.DialogButtonHandler;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final AlertDialog dialog;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, AlertDialog alertDialog, EditText input) {
        this.activity = activity;
        this.dialog = alertDialog;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultOption = LogMealActivity.defaultOption;
        // Setting the listener on the button itself replaces AlertDialog's default click path, so
        // a tap runs DialogButtonHandler and the dialog is not dismissed automatically.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonHandler(activity, input, dialog, 1));
    }
}
