package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;

/**
 * The app's workout.db: custom workouts in the my_workout table, nutrition plans in nutrition_history. Callers insert, update and
 * delete rows through db; getWorkouts reads them back as programs.
 */
public final class DataManager {
    public static DataManager instance;
    public final SQLiteDatabase db;

    public DataManager(Context context) {
        db = context.getApplicationContext().openOrCreateDatabase("workout.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    // The old nutrition screens name the database file; it is always workout.db.
    public static DataManager getInstance(Context context, String name) {
        return getInstance(context);
    }

    // Sets the status of the nutrition plan saved for the given epoch day (1 = done).
    public final void updateNutritionStatus(int day, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("nutrition_history", values, "date = ?", new String[]{String.valueOf(day)});
    }

    /**
     * Every saved custom workout, oldest first.
     */
    public final ArrayList<ProgramObject> getWorkouts() {
        ArrayList<ProgramObject> workouts = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from my_workout order by id", null);
        while (cursor.moveToNext()) {
            ProgramObject program = new ProgramObject();
            program.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            program.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            program.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
            program.plan = cursor.getString(cursor.getColumnIndexOrThrow("plan"));
            program.total = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
            program.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
            program.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            program.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
            workouts.add(program);
        }
        cursor.close();
        return workouts;
    }
}
