package app.ui.adapter;

import android.content.Context;

import com.talnotec.homeworkouts.activity.ui.history.HistoryFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Calendar decorator that marks every day in the given list. Kind 0 takes its color from a
 * Context. Kind 1 takes it from the HistoryFragment's context. The set is built once, so later
 * changes to the list are not seen.
 */
public final class HighlightRule implements f8.i_2 {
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
    public final boolean a(f8.b_2 calendarDay) {
        switch (this.kind) {
            case 0:
                // Matching uses the day's equals and hashCode. Both kinds behave the same way.
                return set.contains(calendarDay);
            default:
                return set.contains(calendarDay);
        }
    }

    @Override
    public final void b(u2.t_2 cellState) {
        switch (this.kind) {
            case 0:
                int color = ((Context) this.source).getResources().getColor(2131099862);
                // When d is null, nothing is added and b is left unchanged.
                LinkedList spans = (LinkedList) cellState.d;
                if (spans != null) {
                    spans.add(new f8.j(new h8.a_2(color)));
                    cellState.b = true;
                    return;
                }
                return;
            default:
                int historyColor = ((HistoryFragment) this.source).context.getResources().getColor(2131099862);
                LinkedList historySpans = (LinkedList) cellState.d;
                if (historySpans != null) {
                    historySpans.add(new f8.j(new h8.a_2(historyColor)));
                    cellState.b = true;
                    return;
                }
                return;
        }
    }
}
