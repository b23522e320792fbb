/*
 * Shows the workout history inside a fragment. It inflates the same layout as HistoryActivity and
 * loads every workout into the list. On each calendar pick it asks the repository for that one
 * day. Both observers are bound to the owner that F() returns, with ResultCallback case 10 and
 * DayHistoryObserver mode 2.
 */
package com.talnotec.homeworkouts.activity.ui.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ResultCallback;
import app.ui.adapter.HistoryClickListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.DayHistoryObserver;
import com.talnotec.homeworkouts.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import history.HistoryAdapter;
import viewmodel.WorkoutViewModel;
import y0.q_2;

/**
 * The workout history as a fragment: the same calendar and day-grouped list as HistoryActivity
 * (ResultCallback 10, DayHistoryObserver default mode).
 */
public class HistoryFragment extends q_2 implements HistoryClickListener {

    public HistoryBinding binding;

    public HistoryAdapter adapter;

    public Context context;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());

    public WorkoutViewModel viewModel;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container) {
        // Same layout and ids as HistoryActivity, so one HistoryBinding serves both screens.
        binding = new HistoryBinding(y().inflate(R.layout.activity_history, container, false));
        return binding.root;
    }

    @Override
    public void a0(Bundle savedInstanceState, View view) {
        context = x();
        // UTC, like epochDay, so a date printed from an epoch day is not shifted by the device's
        // time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        adapter = new HistoryAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        // Loads the whole history once, when the view is set up.
        viewModel.repository.loadAll().e(F(), new ResultCallback(this, 10));
        ((MaterialCalendarView) binding.calendarView).setOnDateChangedListener((widget, date, selected) -> {
            // Uses the shared UTC conversion; e.g. epochDay(1970, 0, 2) is 86400000 ms / 86400000
            // = day 1.
            long day = HistoryActivity.epochDay(date.getYear(), date.getMonth(), date.getDay());
            // Passing the same day as both bounds limits the query to the picked date.
            viewModel.repository.getHistoryInRange(day, day).e(F(), new DayHistoryObserver(this, day, 2));
        });
    }

    @Override
    public void onHistoryItemClick(HistoryItem historyItem) {
        // A row only shows its workout; tapping it has nothing more to open.
    }
}
