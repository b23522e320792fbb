/*
 * Gives the services reminder rows from one shared ReminderDao, turning each stored SummaryRecord
 * into a WorkoutReminder and forwarding enabled-flag changes by id. The first getInstance call
 * fixes the DAO. Later calls return that same object whatever context they pass, and name is never
 * read.
 */
package e.g.a.i;

import android.content.Context;

import com.talnotec.homeworkouts.model.SummaryRecord;

import data.ReminderDao;
import e.g.a.f.WorkoutReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * The services' name for the reminder store of workout.db: forwards to data.ReminderDao (the name
 * argument is the database file, always "workout.db").
 */
public final class WorkoutDatabase {
    private static WorkoutDatabase instance;
    private final ReminderDao dao;

    private WorkoutDatabase(ReminderDao dao) {
        this.dao = dao;
    }

    public static synchronized WorkoutDatabase getInstance(Context context, String name) {
        if (instance == null) {
            instance = new WorkoutDatabase(ReminderDao.getInstance(context));
        }
        return instance;
    }

    public List<WorkoutReminder> getReminders() {
        ArrayList<WorkoutReminder> reminders = new ArrayList<>();
        // Field mapping: amount becomes id, label the time, limit the days mask and offset the
        // enabled flag.
        for (SummaryRecord record : dao.getAll()) {
            WorkoutReminder reminder = new WorkoutReminder();
            reminder.id = record.amount;
            reminder.time = record.label;
            reminder.days = record.limit;
            reminder.enabled = record.offset;
            reminders.add(reminder);
        }
        return reminders;
    }

    public void setReminderEnabled(int id, int enabled) {
        dao.setEnabled(id, enabled);
    }
}
