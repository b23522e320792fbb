/*
 * Bottom sheet dialog fragment that shows the sound layout with a single close button. Its
 * SharedViewModel is fetched in y0, after the view exists. onDismiss writes the dialog-shown flag
 * back to false, so it depends on y0 having run first.
 */
package com.talnotec.homeworkouts.customui;

import af.SoundDialogShowListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.homeworkouts.R;

import ve.SharedViewModel;

public class DialogSound extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public SharedViewModel viewModel;

    @Override
    public final Dialog Q0(Bundle savedInstanceState) {
        Dialog dialog = super.Q0(savedInstanceState);
        dialog.setOnShowListener(new SoundDialogShowListener(this));
        return dialog;
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        S0(R.style.BottomSheetDialog);

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;

        // Inflated against container without attaching it, because the fragment attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.dialog_sound_layout, container, false);

        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public final void l0() {
        Dialog dialog = H0;
        if (dialog != null && O()) {
            dialog.setDismissMessage(null);
        }
        super.l0();
    }

    @OnClick
    public void onClick(View view) {
        // Any other id that reaches this handler is ignored.
        if (view.getId() == R.ViewIds.btn_close) O0();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setDialogShown(Boolean.FALSE);
    }

    @Override
    public final void y0(Bundle savedInstanceState, View v) {
        // Using H() as the owner yields the same SharedViewModel that DialogSelectSpeed obtains
        // through H().
        viewModel = new ViewModelProvider(H()).a(SharedViewModel.class);
    }

}
