/*
 * Holds a day-picker cell's two text views; DayPickerAdapter assigns both right after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import v1.Z_2;

public final class DayCellHolder extends Z_2 {
    public TextView dayLabel;
    public TextView valueText;

    public DayCellHolder(View view) {
        super(view);
    }
}
