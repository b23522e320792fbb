/*
 * Holds a progress row's name, days-left text and progress bar, which it looks up itself in the
 * constructor, and keeps its adapter. The edit, info and delete buttons each get a listener built
 * from this holder and 6.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.clicks.ActionClickListener;

import v1.Z_2;
import com.talnotec.homeworkouts.R;

public final class ProgramProgressHolder extends Z_2
{
    public final ProgramAdapter3 adapter;
    public final TextView nameText;
    public final TextView countText;
    public final ProgressBar progressBar;

    public ProgramProgressHolder(final ProgramAdapter3 adapter, final View view) {
        super(view);
        this.adapter = adapter;
        nameText = (TextView)view.findViewById(R.id.txt_name);
        countText = (TextView)view.findViewById(R.id.txt_plan_progress);
        progressBar = (ProgressBar)view.findViewById(R.id.plan_progressBar);
        // A separate listener instance is made for each button, all with the same arguments.
        view.findViewById(R.id.img_edit).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
        view.findViewById(R.id.btnInfo).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
        view.findViewById(R.id.btnDelete).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
    }
}
