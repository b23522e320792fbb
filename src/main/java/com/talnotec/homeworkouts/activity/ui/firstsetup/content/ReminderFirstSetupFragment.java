/*
 * Shows the reminder time pickers of the first setup: an hour picker from 0 to 23 that starts at
 * 20, and a minute picker from 0 to 59. y0 sets the ranges, formatters and listeners. Each
 * listener gets this fragment, so it can reach the public viewModel obtained there.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.q_2;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.homeworkouts.R;

import setup.HourChangeListener;
import setup.HourFormatter;
import setup.MinuteChangeListener;
import setup.MinuteFormatter;

import viewmodel.SetupViewModel;

public class ReminderFirstSetupFragment extends q_2 {

    public static final int INITIAL_VALUE = 0;

    public SetupViewModel viewModel;

    @BindView(R.id.npkHour)
    public NumberPicker npkHour;

    @BindView(R.id.npkMinute)
    public NumberPicker npkMinute;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        this.viewModel = new ViewModelProvider(this.H()).get(SetupViewModel.class);

        npkHour.setMinValue(0);
        npkHour.setMaxValue(23);
        // The pickers start at 20:00; the hour range is set first, so 20 falls inside 0 to 23.
        npkHour.setValue(20);
        npkMinute.setValue(00);
        npkHour.setFormatter(new HourFormatter());
        npkMinute.setFormatter(new MinuteFormatter());
        npkMinute.setMinValue(0);
        npkMinute.setMaxValue(59);


        // Listeners are attached last, after the ranges, start values and formatters are in place.
        npkHour.setOnValueChangedListener(new HourChangeListener(this));
        npkMinute.setOnValueChangedListener(new MinuteChangeListener(this));
    }
}
