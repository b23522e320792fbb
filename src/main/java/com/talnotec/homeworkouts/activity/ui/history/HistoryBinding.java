/*
 * Looks up the activity_history views once from an inflated root, so screens reuse them without
 * repeated findViewById calls.
 */
package com.talnotec.homeworkouts.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.homeworkouts.R;

/**
 * Views of activity_history: the calendar, the list, the loading bar and the empty text.
 */
public final class HistoryBinding {
    public final View root;
    /**
     * Three views are stored as Object, so callers cast them back, as the calendar listener does
     * with MaterialCalendarView.
     */
    public final Object calendarView;
    public final RecyclerView recyclerView;
    public final Object progressBar;
    public final Object emptyText;

    public HistoryBinding(View root) {
        this.root = root;
        // These casts check each view's type at construction, so a layout whose views have other
        // types fails here.
        this.calendarView = (MaterialCalendarView) root.findViewById(R.id.history_calendar);
        this.recyclerView = root.findViewById(R.id.rc_history);
        this.progressBar = (ProgressBar) root.findViewById(R.id.history_progress);
        this.emptyText = (TextView) root.findViewById(R.id.history_empty);
    }
}
