package app.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.clicks.ActionClickListener;

import v1.Z_2;

/**
 * Holder for ProgramAdapter3 viewType 0. Unlike the other holders, it looks up its own views in
 * the constructor.
 */
public final class ProgramProgressHolder extends Z_2
{
    public final ProgramAdapter3 adapter;
    public final TextView nameText;
    public final TextView countText;
    public final ProgressBar progressBar;

    public ProgramProgressHolder(final ProgramAdapter3 adapter, final View view) {
        super(view);
        this.adapter = adapter;
        nameText = (TextView)view.findViewById(2131362906);
        countText = (TextView)view.findViewById(2131362912);
        progressBar = (ProgressBar)view.findViewById(2131362534);
        // All three views get ActionClickListener kind 6 with this holder, so tapping any of them
        // triggers the same action.
        view.findViewById(2131362238).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
        view.findViewById(2131362234).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
        view.findViewById(2131362026).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
    }
}
