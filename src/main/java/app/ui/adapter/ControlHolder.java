package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ActionClickListener;

import com.talnotec.homeworkouts.R;

import v1.Z_2;

/**
 * One week row of the plan's day grid (ProgramAdapter2 mode 0, layout row_week): a title, a state
 * icon, seven day cells (cell_00..cell_06) with their connector lines, and the views hidden on the
 * last week. A tap on a cell goes to ActionClickListener kind 8, which opens that day through the
 * WeekActivity kept in listener.program.
 */
public final class ControlHolder extends Z_2 {
    public final ProgramAdapter2 listener;
    public final TextView title;
    public final ImageView actionIcon;
    public final View container;
    public final View trailingView;

    public ControlHolder(ProgramAdapter2 adapter, View view) {
        super(view);
        this.listener = adapter;
        this.title = (TextView) view.findViewById(R.id.week_title);
        this.actionIcon = (ImageView) view.findViewById(R.id.week_icon);
        this.container = view.findViewById(R.id.week_container);
        this.trailingView = view.findViewById(R.id.week_trailing);
        ActionClickListener clickListener = new ActionClickListener(this, 8);
        for (int id : new int[]{R.id.cell_00, R.id.cell_01, R.id.cell_02, R.id.cell_03, R.id.cell_04, R.id.cell_05, R.id.cell_06}) {
            view.findViewById(id).setOnClickListener(clickListener);
        }
    }
}
