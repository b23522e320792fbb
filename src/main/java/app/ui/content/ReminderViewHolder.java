/*
 * Holds the views of one reminder row; its fields stay null until MultiTypeAdapter's l fills them
 * after construction.
 */
package app.ui.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import v1.Z_2;

public final class ReminderViewHolder extends Z_2
{
    public TextView daysView;
    public TextView editView;
    public Switch enabledSwitch;
    public ImageView deleteView;
    public TextView timeView;

    public ReminderViewHolder(View root) { super(root); }
}
