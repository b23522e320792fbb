/*
 * Shows the quit-workout layout and keeps the shared view model's dialog-shown flag in step with
 * it. onCreateView gets SharedViewModel before binding, so the field is set before any click or
 * dismissal uses it.
 */
package com.talnotec.homeworkouts.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;

import viewmodel.SharedViewModel;

public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public SharedViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        viewModel = new ViewModelProvider(H()).get(SharedViewModel.class);
        ButterKnife.a(v, this);

        return v;
    }

    @OnClick()
    @Override
    public void onClick(View v) {
        // The no-quit button clears the flag at once.
        if (v.getId() == R.id.btn_no_quit) {
            viewModel.setDialogShown(false);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss clears the flag again on any dismissal, so it ends false whichever way the
        // dialog closes.
        viewModel.setDialogShown(false);
    }
}
