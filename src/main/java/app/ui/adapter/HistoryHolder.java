/*
 * Row holder for the history list; HistoryAdapter.d assigns its views right after construction and
 * h tints statusIcon.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class HistoryHolder extends Z_2 {
    public ImageView statusIcon;

    public TextView nameText;
    public TextView durationText;
    public TextView caloriesText;
    public TextView dateText;

    public HistoryHolder(View view) {
        super(view);
    }
}
