/*
 * Dialog for entering body weight and height, with tappable unit labels for kg/lbs and cm/ft/in.
 * updateUnitSelection reloads preferences, highlights the active units and fills both fields with
 * the stored values to one decimal place. On enter, onClick converts input to kg and cm, checks
 * ranges, stores the values, refreshes the BMI fragment, queues a dated WeightEntry insert and
 * notifies the listener. Unit taps update preferences and redraw in place without leaving the
 * dialog.
 */
package com.talnotec.homeworkouts.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.fragment.BMIFragment;
import com.talnotec.homeworkouts.utils.UserDatabase;

import b4.InsertWeightTask;

import df.WeightEntry;

import hf.AppPreferences;
import hf.UserDao;

import me.WeightViewModel;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DialogWeight extends DialogFragment {

    /**
     * Assigned only in updateUnitSelection, which y0 calls, so onClick relies on y0 having run.
     */
    public AppPreferences prefs;
    public WeightViewModel viewModel;
    /**
     * Set in e0 only when the attached context implements the interface, and cleared in m0.
     * onClick tolerates null.
     */
    public BMIFragment.WeightChangeListener listener;

    @BindView(R.id.txt_kg)
    public TextView mKg;
    @BindView(R.id.txt_lbs)
    public TextView mLbs;

    @BindView(R.id.txt_inc)
    public TextView mInc;
    @BindView(R.id.txt_ft)
    public TextView mFt;
    @BindView(R.id.txt_cm)
    public TextView mCm;

    @BindView(R.id.edt_weight)
    public EditText edtWeight;
    @BindView(R.id.edt_height)
    public EditText edtHeight;

    @SuppressLint("DefaultLocale")
    public final void updateUnitSelection () {
        prefs = new AppPreferences(H());

        // Update weight unit highlight
        if (prefs.isWeightInKg()) {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        // Update height unit
        switch (prefs.getHeightUnit()) {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;

            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;

            case 2:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
        }

        // Update values
        String weight = String.format("%.1f", prefs.getDisplayedWeight()).replace(",", ".");
        edtWeight.setText(weight);

        String height = String.format("%.1f", prefs.getDisplayedHeight()).replace(",", ".");
        edtHeight.setText(height);
    }

    @Override
    public final void e0(Context context) {
        super.e0(context);
        if (context instanceof BMIFragment.WeightChangeListener) {
            listener = (BMIFragment.WeightChangeListener) context;
        }
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        J0(true);
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.a(view, this);
        viewModel = new ViewModelProvider(H()).a(WeightViewModel.class);

        return view;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View v) {
        updateUnitSelection();
    }

    @Override
    public final void l0() {
        Dialog dialog = H0;
        if (dialog != null && O()) {
            dialog.setDismissMessage(null);
        }
        super.l0();
    }

    @Override
    public final void m0() {
        super.m0();
        listener = null;
    }

    @OnClick
    public void onClick (View v) {
        // Cancel and a valid enter both break to P0(false, false) below. Invalid input and unit
        // taps return early instead.
        switch (v.getId()) {
            case R.ViewIds.btn_cancel_weight:
                break;
            case R.ViewIds.btn_enter_weight:

                boolean weightOK = true;
                // Weight is checked in kg: 150 lbs becomes 150 × 0.453592 ≈ 68.04, which lies
                // inside 15..500. An empty field or unparsable text fails the check.
                try {
                    if (edtWeight.getText().toString().isEmpty()) {
                        weightOK = false;
                    } else {
                        float w = Float.valueOf(edtWeight.getText().toString());
                        if (!prefs.isWeightInKg())
                            w = (float) (w * 0.453592);
                        if (w < 15 || w > 500)
                            weightOK = false;
                    }
                } catch (NumberFormatException e) {
                    weightOK = false;
                }

                if (!weightOK) {
                    Toast.makeText(H(), "Invalid weight", Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean heightOK = true;
                try {
                    if (edtHeight.getText().toString().isEmpty()) {
                        heightOK = false;
                    } else {
                        // Height is checked in cm. Unit 1 reads the input as feet (5.9 ft ≈ 179.8
                        // cm), unit 2 as inches (70 in = 177.8 cm), and unit 0 as cm. The accepted
                        // range is 80..250.
                        float h = Float.valueOf(edtHeight.getText().toString());
                        if (prefs.getHeightUnit() == 1)
                            h = (float) (h * 30.48);
                        else if (prefs.getHeightUnit() == 2)
                            h = (float) (h * 2.54);
                        if (h > 250 || h < 80)
                            heightOK = false;
                    }
                } catch (NumberFormatException e) {
                    heightOK = false;
                }

                if (!heightOK) {
                    Toast.makeText(H(), "Invalid height", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Parsed again only after both checks passed. The stored weight is in kg, so 150
                // lbs is stored as about 68.04.
                float _w = Float.valueOf(edtWeight.getText().toString());
                if (!prefs.isWeightInKg()) _w *= 0.45359236f;
                prefs.editor.putFloat("CURRENT_WEIGHT", _w);
                prefs.editor.commit();
                // Height reaches setHeight as typed, in the selected unit, while weight was
                // converted to kg above.
                prefs.setHeight(Float.valueOf(edtHeight.getText().toString()));

                ((BMIFragment)H().B0().F("BMI_FRAGMENT")).updateBmi();

                WeightEntry entry = new WeightEntry();
                // Whole days since the epoch, truncated: 172,800,000 ms gives day 2.
                entry.date = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                entry.weight = prefs.getCurrentWeight();
                // Falls back to 175.0f when CURRENT_HEIGHT is missing.
                entry.height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175.0f);
                UserDao dao = viewModel.userDao;
                UserDatabase.writeExecutor.execute(new InsertWeightTask(3, dao, entry));

                if (listener != null) listener.onWeightChanged();
                break;
            case R.ViewIds.txt_kg:
                prefs.setWeightInKg(true);
                updateUnitSelection();
                return;
            case R.ViewIds.txt_lbs:
                prefs.setWeightInKg(false);
                updateUnitSelection();
                return;
            case R.ViewIds.txt_cm:
                prefs.setHeightUnit(0);
                updateUnitSelection();
                return;
            case R.ViewIds.txt_inc:
                // Inches are code 2 and feet are code 1, the same codes that updateUnitSelection
                // and the height check use.
                prefs.setHeightUnit(2);
                updateUnitSelection();
                return;
            case R.ViewIds.txt_ft:
                prefs.setHeightUnit(1);
                updateUnitSelection();
                return;
            default:
                return;
        }

        P0(false, false);
    }

    @Override
    public final void v0() {
        super.v0();
        Dialog dialog = H0;
        if (dialog != null) {
            // Makes the window full width with its height fitted to content, and swaps its
            // background for a transparent ColorDrawable.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

}
