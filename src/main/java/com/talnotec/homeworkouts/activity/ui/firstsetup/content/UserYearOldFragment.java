/*
 * Shows an age picker in the first setup, from 6 to 50 with 20 preselected. Changes go to a
 * listener built on a local preferences helper.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

import helper.AdsHelper;

import setup.YearOldChangeListener;

public class UserYearOldFragment extends q_2 {

    @BindView(R.id.npYearOld)
    public NumberPicker npYearOld;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_user_year_old, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {

        FirebaseAnalytics.getInstance(this.J()).a(new Bundle(), "scr_setup_year_old");

        // Local to y0 and passed straight to the listener, which receives it instead of the
        // fragment.
        AdsHelper userPrefs = new AdsHelper(this.E0());

        // The range is set before the value, so 20 falls inside 6 to 50 when it is applied.
        npYearOld.setMinValue(6);
        npYearOld.setMaxValue(50);
        npYearOld.setValue(20);

        npYearOld.setOnValueChangedListener(new YearOldChangeListener(userPrefs));
    }
}
