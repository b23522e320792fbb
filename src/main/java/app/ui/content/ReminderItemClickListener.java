/*
 * Handles the edit and delete controls of one reminder row: mode 0 passes the record to the
 * fragment's editReminder, and any other mode asks for confirmation first.
 */
package app.ui.content;

import android.view.View;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ReminderItemClickListener implements View.OnClickListener
{
    public final int mode;
    public final SummaryRecord summaryRecord;
    public final MultiTypeAdapter adapter;

    /**
     * mode is 0 for the edit view and 1 for the delete view, as MultiTypeAdapter passes them.
     */
    public ReminderItemClickListener(MultiTypeAdapter multiTypeAdapter, SummaryRecord summaryRecord, int mode) {
        this.mode = mode;
        this.summaryRecord = summaryRecord;
        this.adapter  = multiTypeAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch(this.mode)
        {
            case 0:
                ((ReminderFragment) this.adapter.owner).editReminder(this.summaryRecord);
                return;
            default: {
                // Ask for confirmation before deleting the reminder
                ReminderFragment fragment = (ReminderFragment) this.adapter.owner;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.x());
                String message = fragment.D(R.string.delete_confirm);
                builder.setTitle(message);
                builder.setNegativeButton(fragment.D(android.R.string.cancel), null);
                builder.setPositiveButton(fragment.D(android.R.string.ok), new ReminderDialogClickListener(fragment, this.summaryRecord, 0));
                builder.show();
                return;
            }
        }
    }
}
