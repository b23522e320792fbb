package com.talnotec.homeworkouts.activity.ui.history;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ResultCallback;
import app.ui.adapter.HistoryClickListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.DayHistoryObserver;
import com.talnotec.homeworkouts.activity.ui.food.ResetDialogListener;
import com.talnotec.homeworkouts.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import history.HistoryAdapter;
import viewmodel.WorkoutViewModel;

/**
 * Workout history: a calendar with the workout days marked, and the workouts grouped by day
 * (ResultCallback 9). Picking a date lists that day's workouts only (DayHistoryObserver 1).
 */
public class HistoryActivity extends AppCompatActivity implements HistoryClickListener {

    public HistoryBinding binding;

    public HistoryAdapter adapter;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());

    public WorkoutViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        binding = new HistoryBinding(getLayoutInflater().inflate(R.layout.activity_history, null, false));
        setContentView(binding.root);
        adapter = new HistoryAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        viewModel.repository.loadAll().e(this, new ResultCallback(this, 9));
        ((MaterialCalendarView) binding.calendarView).setOnDateChangedListener((widget, date, selected) -> {
            long day = epochDay(date.getYear(), date.getMonth(), date.getDay());
            viewModel.repository.getHistoryInRange(day, day).e(this, new DayHistoryObserver(this, day, 1));
        });
        // Clearing asks first; ResetDialogListener (default mode) deletes the history.
        findViewById(R.id.history_clear).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.history_clear_confirm)
                .setPositiveButton(android.R.string.ok, new ResetDialogListener(this, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    /** Days since the epoch of a calendar date (month 0-11), counted in UTC like HistoryItem.date. */
    public static long epochDay(int year, int month, int day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return utc.getTimeInMillis() / 86400000L;
    }

    @Override
    public void onHistoryItemClick(HistoryItem historyItem) {
        // A row only shows its workout; tapping it has nothing more to open.
    }
}
