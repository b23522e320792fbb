package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import v1.Z_2;

/**
 * One goal program row of ProgramAdapter3 (layout row_program_goal); the adapter fills the fields
 * after inflating.
 */
public final class ProgramItemHolder extends Z_2 {
    public TextView label;
    public TextView title;
    public TextView subtitle;
    public ImageView thumbnail;
    public ProgressBar progressBar;

    public ProgramItemHolder(View itemView) {
        super(itemView);
    }
}
