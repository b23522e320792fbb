package app.ui.content;

import android.widget.CompoundButton;

import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

/**
 * The switch schedules or cancels the reminder's alarm and stores enabled as 1 or 0 under its row
 * id. The record's in-memory offset is left as it was.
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
        if (z) {
            AlarmReceiver.schedule(fragment.context, reminder);
            fragment.reminderDao.setEnabled(reminder.amount, 1);
            return;
        }
        AlarmReceiver.cancel(fragment.context, reminder);
        fragment.reminderDao.setEnabled(reminder.amount, 0);
    }
}
