/*
 * Stores reminders in the reminder table of workout.db through plain SQLite, with getInstance
 * keeping one shared instance. getAll reads the rows into SummaryRecords, and insert, update and
 * setEnabled write them back, with values() as the one place that maps record fields to columns.
 * Each call runs on the caller's thread.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.homeworkouts.model.SummaryRecord;

import java.util.ArrayList;

/**
 * Reminder rows of workout.db, table "reminder". A row maps to a SummaryRecord: amount = id,
 * label = time text ("HH:mm"), limit = day mask (bit 0 = first day of R.array.week, 127 = every
 * day, 0 = one time), offset = enabled (1 on, 0 off).
 */
public final class ReminderDao {

    private static ReminderDao instance;

    /**
     * Typed Object, so every query goes through db(), which casts it back to SQLiteDatabase.
     */
    public final Object database;

    public ReminderDao(Context context) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("workout.db"), null);
        // workout.db also holds other tables, so the reminder table is made here when missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, days INTEGER, enabled INTEGER)");
        this.database = db;
    }

    public static synchronized ReminderDao getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the static instance from holding on to an activity for
            // the life of the process.
            instance = new ReminderDao(context.getApplicationContext());
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return (SQLiteDatabase) database;
    }

    public ArrayList<SummaryRecord> getAll() {
        ArrayList<SummaryRecord> reminders = new ArrayList<>();
        // Sorting by the "HH:mm" text puts reminders in time-of-day order because both parts are
        // zero-padded, e.g. "07:30" sorts before "18:05".
        Cursor cursor = db().rawQuery("SELECT id, time, days, enabled FROM reminder ORDER BY time", null);
        try {
            while (cursor.moveToNext()) {
                SummaryRecord reminder = new SummaryRecord();
                reminder.amount = cursor.getInt(0);
                reminder.label = cursor.getString(1);
                reminder.limit = cursor.getInt(2);
                reminder.offset = cursor.getInt(3);
                reminders.add(reminder);
            }
        } finally {
            cursor.close();
        }
        return reminders;
    }

    public int insert(SummaryRecord reminder) {
        // SQLite returns the new row id, or -1 when the insert fails, and the long is narrowed to
        // int.
        return (int) db().insert("reminder", null, values(reminder));
    }

    public void update(SummaryRecord reminder) {
        // Matches on amount as the id, so the record must come from getAll or carry the id that
        // insert returned.
        db().update("reminder", values(reminder), "id = ?", new String[]{String.valueOf(reminder.amount)});
    }

    public void setEnabled(int id, int enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled);
        db().update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Leaves id out, so AUTOINCREMENT assigns it on insert and update keeps it unchanged.
     */
    private static ContentValues values(SummaryRecord reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.label);
        values.put("days", reminder.limit);
        values.put("enabled", reminder.offset);
        return values;
    }
}
