/*
 * Runs the positive action of a reminder dialog: mode 0 deletes the reminder, and any other mode
 * saves it. Both paths work through AlarmReceiver and the fragment's ReminderDao. Each then
 * reloads every reminder from the DAO into the adapter's existing list and calls e() on the
 * adapter.
 */
package app.ui.content;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

import java.util.ArrayList;

import data.ReminderDao;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final ReminderFragment fragment;
    public final SummaryRecord reminder;

    public ReminderDialogClickListener(ReminderFragment reminderFragment, SummaryRecord summaryRecord, int mode) {
        this.mode = mode;
        this.fragment = reminderFragment;
        this.reminder = summaryRecord;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(mode) {
            case 0: {
                // Delete the reminder and refresh the list
                ReminderFragment fragment = this.fragment;
                Context context = fragment.context;
                SummaryRecord reminder = this.reminder;
                AlarmReceiver.cancel(context, reminder);
                ReminderDao reminderDao = fragment.reminderDao;
                // amount holds the reminder's row id, which is matched against the id column in
                // the delete.
                int id = reminder.amount;
                ((SQLiteDatabase) reminderDao.database).delete("reminder", "id = " + id, null);
                MultiTypeAdapter adapter = fragment.adapter;
                ArrayList reminders = fragment.reminderDao.getAll();
                // The list is cleared and refilled in place, because the adapter keeps this same
                // ArrayList as its items.
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(reminders);
                adapter.e();
                return;
            }
            default: {
                // Save the reminder (insert when new, else update) and schedule it
                SummaryRecord reminder = this.reminder;
                ReminderFragment fragment = this.fragment;
                try {
                    // The days chosen in the dialog through DayChoiceListener become the record's
                    // bitmask before it is written.
                    reminder.limit = fragment.selectedDays;
                    // -1 marks a record not yet stored. insert's result becomes its id, so a later
                    // save of the same record updates it instead of inserting again.
                    if (reminder.amount == -1) {
                        reminder.amount = fragment.reminderDao.insert(reminder);
                    } else {
                        fragment.reminderDao.update(reminder);
                    }
                    // Scheduled after the write, when the record already carries its row id.
                    AlarmReceiver.schedule(fragment.context, reminder);
                    MultiTypeAdapter adapter = fragment.adapter;
                    ArrayList reminders = fragment.reminderDao.getAll();
                    ArrayList items = (ArrayList) adapter.items;
                    items.clear();
                    items.addAll(reminders);
                    adapter.e();
                    fragment.onReminderSaved(reminder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
