/*
 * Binds day cells for the week-goal screen. Each cell shows a label and a value taken by position
 * from two parallel lists. The cell at selected gets the selected background, and any cell flagged
 * in disabled is blanked and disabled. b() always returns 7, and j indexes labels, values and
 * disabled by position. The context used for drawables is captured in l, so a holder must be
 * created before j runs.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.a0_2;

import app.clicks.ActionClickListener;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;

import v1.Z_2;

public final class DayPickerAdapter extends v1.A_2 {
    public ArrayList labels;
    public ArrayList values;
    public Context context;
    public WeekGoalFragment fragment;
    public int selected;
    /**
     * Indexed by position like labels and values, so it needs an entry for every bound position.
     */
    public boolean[] disabled;

    @Override
    public final int b() {
        return 7;
    }

    @Override
    public final void j(Z_2 holder, int position) {
        DayCellHolder dayCellHolder = (DayCellHolder) holder;
        dayCellHolder.dayLabel.setText((CharSequence) this.labels.get(position));
        TextView textView = dayCellHolder.valueText;
        textView.setText((CharSequence) this.values.get(position));
        // Background is set on every bind, so a recycled cell drops the selected look once it no
        // longer matches selected.
        if (position == this.selected) {
            textView.setBackground(this.context.getDrawable(R.drawable.bg_day_cell_selected));
        } else {
            textView.setBackground(this.context.getDrawable(R.drawable.bg_day_cell));
        }
        // Checked after the value is set, so a disabled cell loses its text even when values holds
        // one.
        if (this.disabled[position]) {
            textView.setText("");
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
        }
        dayCellHolder.a.setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewType) {
        View inflate = a0_2.f(parent, R.layout.day_picker_item, parent, false);
        this.context = parent.getContext();
        DayCellHolder dayCellHolder = new DayCellHolder(inflate);
        dayCellHolder.dayLabel = (TextView) inflate.findViewById(R.id.day_label);
        dayCellHolder.valueText = (TextView) inflate.findViewById(R.id.day_value);
        return dayCellHolder;
    }
}
