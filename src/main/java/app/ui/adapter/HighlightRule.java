/*
 * Calendar decorator that puts a dot under each day found in a given list. The list is copied into
 * a HashSet at construction, so later changes to the caller's list have no effect, and matching
 * relies on CalendarDay equality and hashing. kind records which constructor ran: 0 takes the
 * color from a Context, 1 from the HistoryFragment's context field. Both kinds match days the same
 * way and use the same color resource.
 */
package app.ui.adapter;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.history.HistoryFragment;

import java.util.ArrayList;
import java.util.HashSet;

public final class HighlightRule implements DayViewDecorator {
    public final int kind;
    public final Object source;
    public final HashSet set;

    public HighlightRule(Context context, ArrayList list) {
        this.kind = 0;
        this.source = context;
        this.set = new HashSet(list);
    }

    public HighlightRule(HistoryFragment historyFragment, ArrayList list) {
        this.kind = 1;
        this.source = historyFragment;
        this.set = new HashSet(list);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay calendarDay) {
        switch (this.kind) {
            case 0:
                return set.contains(calendarDay);
            default:
                return set.contains(calendarDay);
        }
    }

    @Override
    public final void decorate(DayViewFacade cellState) {
        switch (this.kind) {
            case 0:
                // source is cast according to kind, so it must be the Context given to the first
                // constructor.
                int color = ((Context) this.source).getResources().getColor(R.color.calendar_highlight);
                cellState.addSpan(new DotSpan(color));
                return;
            default:
                // The fragment's context field is read at decoration time, so it must be set by
                // then.
                int historyColor = ((HistoryFragment) this.source).context.getResources().getColor(R.color.calendar_highlight);
                cellState.addSpan(new DotSpan(historyColor));
                return;
        }
    }
}
