/*
 * Collects weight and height during the first setup, in metric or imperial units. updateUnitLayout
 * resets the pickers, the unit labels and the stored defaults for the current useMetric flag, and
 * writes to both userPrefs and the SetupViewModel. Both objects must exist before it runs. The
 * listeners receive this fragment and are attached after the first layout.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.q_2;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

import helper.AdsHelper;

import setup.Height1ChangeListener;
import setup.Height2ChangeListener;
import setup.UnitChangeListener;
import setup.WeightChangeListener;

import viewmodel.SetupViewModel;

public class UserInfoSetupFragment extends q_2 {

    public static final int INITIAL_VALUE = 0;

    /**
     * Starts true, so the first layout is metric; updateUnitLayout reads it to pick the unit set.
     */
    public boolean useMetric = true;

    public AdsHelper userPrefs;

    public SetupViewModel viewModel;

    @BindView(R.id.rgUnit)
    public RadioGroup rgUnit;

    @BindView(R.id.npWeight1)
    public NumberPicker npWeight;

    @BindView(R.id.npHeight1)
    public NumberPicker npHeight1;

    @BindView(R.id.npHeight2)
    public NumberPicker npHeight2;

    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit;

    @BindView(R.id.txt_height_unit_1)
    public TextView tvHeightUnit1;

    @BindView(R.id.txt_height_unit_2)
    public TextView tvHeightUnit2;

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        // updateUnitLayout writes its defaults into this view model, so it must be set before that
        // method runs.
        this.viewModel =  new ViewModelProvider(this.H()).get(SetupViewModel.class);
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(R.layout.fragment_user_info_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {

        FirebaseAnalytics.getInstance(this.J()).a(new Bundle(), "scr_setup_weight_height");

        // Created before updateUnitLayout below, which calls setMetric on it.
        this.userPrefs = new AdsHelper(this.E0());

        // Hidden at first; updateUnitLayout then makes the inch picker and its label invisible for
        // metric or visible for imperial.
        npHeight2.setVisibility(View.GONE);
        tvHeightUnit2.setVisibility(View.GONE);
        updateUnitLayout();

        rgUnit.setOnCheckedChangeListener(new UnitChangeListener(this));

        npHeight1.setOnValueChangedListener(new Height1ChangeListener(this));

        npHeight2.setOnValueChangedListener(new Height2ChangeListener(this));

        npWeight.setOnValueChangedListener(new WeightChangeListener(this));


    }

    /**
     * Each branch sets a picker's range before its value, so the default lands inside the range
     * for the chosen units.
     */
    public final void updateUnitLayout() {
        if (useMetric) {
            //Set default value
            this.npHeight1.setMinValue(70);
            this.npHeight1.setMaxValue(230);
            this.npHeight1.setValue(170);

            this.npWeight.setMinValue(30);
            this.npWeight.setMaxValue(250);
            this.npWeight.setValue(65);

            this.userPrefs.setMetric(true);
            this.tvWeightUnit.setText("KG");
            this.tvHeightUnit1.setText("CM");
            // Metric needs only one height picker, so the inch picker and its label are made
            // invisible.
            npHeight2.setVisibility(View.INVISIBLE);
            tvHeightUnit2.setVisibility(View.INVISIBLE);
            // In metric the view model stores weight 65 kg and height 170 cm; heightInches keeps
            // whatever value it already had.
            this.viewModel.weight = 65.0F;
            this.viewModel.height = 170;
            this.viewModel.isMetric = true;

        } else {

            //Set lb default value

            this.userPrefs.setMetric(false);

            // Imperial weight runs from 66 to 500 lb and starts at 154.
            this.npWeight.setMinValue(66);
            this.npWeight.setMaxValue(500);
            this.npWeight.setValue(154);

            // Height splits into feet (0 to 8, starting at 5) and inches in npHeight2 (0 to 11,
            // starting at 6), so the default reads 5 ft 6 in.
            this.npHeight1.setMinValue(0);
            this.npHeight1.setMaxValue(8);
            this.npHeight1.setValue(5);

            this.npHeight2.setMinValue(0);
            this.npHeight2.setMaxValue(11);
            this.npHeight2.setValue(6);

            this.tvWeightUnit.setText("LB");
            this.tvHeightUnit1.setText("Ft");
            this.tvHeightUnit2.setText("Inc");

            npHeight2.setVisibility(View.VISIBLE);
            tvHeightUnit2.setVisibility(View.VISIBLE);
            // Here height holds only the feet (5) and heightInches holds the inches (6), whereas
            // in metric height is the whole value in centimetres.
            this.viewModel.weight = 154.0F;
            this.viewModel.height = 5;
            this.viewModel.heightInches = 6;
            this.viewModel.isMetric = false;
        }
    }
}
