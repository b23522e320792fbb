/*
 * Lets the user choose a repetition count for one workout action and hands the action back to the
 * host context. onCreateDialog reads the DayAction under "ACTION" and loads AppPreferences. y0
 * then sets a 3 to 300 picker to the action's reps and attaches a RepsChangeListener bound to this
 * dialog. onAttach requires the context to implement OnActionPickListener; the OK button passes
 * action to it, and m0 drops that reference.
 */
package com.talnotec.homeworkouts.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;

import listener.RepsChangeListener;
import model.WorkoutDay;

import utils.AppPreferences;

public class DialogEditWorkout extends DialogFragment {
    @BindView(R.id.npk_reps_number)
    public NumberPicker numberPicker;
    public WorkoutDay.DayAction action;
    public OnActionPickListener listener;
    public DialogEditWorkout() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it must be requested
        // before the window shows any content.
        dialog.getWindow().requestFeature(1);
        if (C != null) {
            action = C.getParcelable("ACTION");
        }
        AppPreferences.load(J());
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActionPickListener) {
            listener = (OnActionPickListener) context;
            return;
        }
        // Any other context throws at attach time, so the OK branch can call listener without a
        // null check while the dialog is attached.
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.a(v, this);
        return v;
    }

    @Override
    public final void l0() {
        if (H0 != null && O()) {
            H0.setDismissMessage(null);
        }
        super.l0();
    }

    @Override
    public final void m0() {
        super.m0();
        listener = null;
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                P0(false, false);
                break;
            case R.id.btn_ok:
                P0(false, false);
                // The listener receives the same action object read in onCreateDialog; no copy is
                // made here.
                listener.onActionPicked(action);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void y0(Bundle savedInstanceState, View view) {
        // Reading action.reps here needs the "ACTION" entry to have been present, since action is
        // only assigned when the bundle in C exists.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(3);
        numberPicker.setValue(action.reps);
        numberPicker.setOnValueChangedListener(new RepsChangeListener(this));
    }

    public interface OnActionPickListener {
        void onActionPicked(WorkoutDay.DayAction action);
    }
}
