package app.ui.content;

import android.widget.CompoundButton;

import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

/**
 * The switch schedules or cancels the reminder's alarm and stores enabled as 1 or 0 under its row
 * id, and sets the record's in-memory offset to match.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MultiTypeAdapter adapter;
    public final SummaryRecord reminder;

    public ReminderSwitchListener(MultiTypeAdapter adapter, SummaryRecord reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReminderFragment fragment = (ReminderFragment) this.adapter.owner;
        SummaryRecord reminder = this.reminder;
        // The record keeps the new state too, so a later bind shows it.
        reminder.offset = z ? 1 : 0;
        if (z) {
            AlarmReceiver.schedule(fragment.context, reminder);
            fragment.reminderDao.setEnabled(reminder.amount, 1);
            return;
        }
        AlarmReceiver.cancel(fragment.context, reminder);
        fragment.reminderDao.setEnabled(reminder.amount, 0);
    }
}
