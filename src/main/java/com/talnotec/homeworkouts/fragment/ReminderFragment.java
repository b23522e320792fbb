package com.talnotec.homeworkouts.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.content.DayChoiceListener;
import app.ui.content.MultiTypeAdapter;
import app.ui.content.ReminderDialogClickListener;
import app.ui.content.TimeSetHandler;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import data.ReminderDao;

/**
 * Reminder list: add a reminder at a picked time (every day at first), choose its days, switch it
 * on or off, delete it, or add the example reminder (08:00, every day). Rows are SummaryRecords
 * kept in ReminderDao; every change schedules or cancels the reminder's alarm in AlarmReceiver.
 */
public class ReminderFragment extends y0.q_2 {

    /** Views of fragment_reminder used by the reminder classes. */
    public static final class Binding {
        public final View root;
        public final RecyclerView reminderList;
        public final View emptyText;

        public Binding(View root, RecyclerView reminderList, View emptyText) {
            this.root = root;
            this.reminderList = reminderList;
            this.emptyText = emptyText;
        }
    }

    public RecyclerView mReminderRc;
    public TextView mReminderExample;
    public String[] weekSimple;
    public String[] weekList;

    public Binding binding;
    public Context context;
    public ReminderDao reminderDao;
    public MultiTypeAdapter adapter;
    public String[] dayNames;
    public int selectedDays;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        new ReminderFragment_ViewBinding(this, view);
        context = view.getContext();
        binding = new Binding(view, mReminderRc, mReminderExample);
        dayNames = weekSimple;
        reminderDao = ReminderDao.getInstance(context);
        adapter = new MultiTypeAdapter(this);
        ((ArrayList) adapter.items).addAll(reminderDao.getAll());
        mReminderRc.setLayoutManager(new LinearLayoutManager(context));
        mReminderRc.setAdapter(adapter);
        updateEmptyText();
        return view;
    }

    /** The add button: pick a time, then the days. */
    public void addReminder() {
        onReminderClick();
    }

    public void onReminderClick() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(x(), new TimeSetHandler(this, 0), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(x())).show();
    }

    /** Adds and arms the example reminder: 08:00 on every day. */
    public void addReminderExample() {
        SummaryRecord reminder = new SummaryRecord();
        reminder.label = "08:00";
        reminder.limit = 127;
        reminder.offset = 1;
        reminder.amount = reminderDao.insert(reminder);
        AlarmReceiver.schedule(context, reminder);
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        items.addAll(reminderDao.getAll());
        adapter.e();
        onReminderSaved(reminder);
    }

    /** Opens the day choice for the reminder; OK stores it (ReminderDialogClickListener mode 1). */
    public void editReminder(SummaryRecord reminder) {
        selectedDays = reminder.limit;
        boolean[] checked = new boolean[weekList.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = ((selectedDays >> i) & 1) == 1;
        }
        new AlertDialog.Builder(x())
                .setTitle(reminder.label)
                .setMultiChoiceItems(weekList, checked, new DayChoiceListener(this))
                .setPositiveButton(android.R.string.ok, new ReminderDialogClickListener(this, reminder, 1))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> updateEmptyText())
                .show();
    }

    public void onReminderSaved(SummaryRecord reminder) {
        updateEmptyText();
    }

    /** The example text shows only while there is no reminder. */
    void updateEmptyText() {
        binding.emptyText.setVisibility(((ArrayList) adapter.items).isEmpty() ? View.VISIBLE : View.GONE);
    }
}
