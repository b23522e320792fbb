/*
 * Keeps workout rows and weight entries in a SQLite file and hands them to screens as
 * LiveDataObserver objects that refresh themselves. Each query method wraps its read in a
 * Runnable, records it through register and runs it at once on the shared single-thread executor,
 * and the Runnable delivers its list with postValue. Each insert or delete writes on the calling
 * thread, then calls reloadAll, which queues every recorded Runnable again, so every LiveData
 * handed out so far receives a fresh list. The executor runs them in submission order, so a reload
 * queued after a write reads that write. Callers reach the store through getInstance.
 */
package repository;

import android.content.ContentValues;
import android.content.Context;

import com.talnotec.homeworkouts.FitnessApplication;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import w1.LiveDataObserver;

/**
 * Workout history and weight log of workout.db (tables "workout_history" and "weight_log"), read
 * by the week, report and history screens. Each query hands back a LiveData that is filled on a
 * background thread and filled again whenever a row is added.
 */
public final class HistoryRepository {

    /**
     * Store for the current application; getInstance replaces it when it sees a different
     * application context.
     */
    private static HistoryRepository instance;

    /**
     * Context the current instance was built with; getInstance compares it by identity, not
     * equality.
     */
    private static Context instanceContext;

    /**
     * One thread, so loaders never run at the same time as each other and run in the order they
     * were queued.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Writes go through it on the caller's thread; reads run on the executor.
     */
    public final SQLiteDatabase database;

    /**
     * Every loader built so far; both register and reloadAll lock on this list itself.
     */
    private final List<Runnable> reloads = new ArrayList<>();

    /** All workouts, oldest first (kept current). */
    public final LiveDataObserver history;

    /**
     * Both tables are created if absent, so a fresh install starts with empty results. history is
     * assigned last because its loader reads database, and that loader is already queued when the
     * constructor returns.
     */
    public HistoryRepository(Context context) {
        database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("workout.db"), null);
        database.execSQL("CREATE TABLE IF NOT EXISTS workout_history (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, start TEXT, start_time INTEGER, end_time INTEGER, date INTEGER, duration INTEGER, calories INTEGER, passed INTEGER, program_id INTEGER, day_index INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS weight_log (date INTEGER PRIMARY KEY, weight REAL, height REAL)");
        history = loadAll();
    }

    /**
     * Synchronized so that two threads asking first don't each open their own store.
     */
    public static synchronized HistoryRepository getInstance(Context context) {
        // One store per running application (a new Application gets its own),
        // whichever context the caller holds.
        Context app = FitnessApplication.instance != null ? FitnessApplication.instance : context.getApplicationContext();
        // Identity check: the same Application keeps its store, and a different one gets a new
        // store.
        if (instance == null || instanceContext != app) {
            instanceContext = app;
            instance = new HistoryRepository(app);
        }
        return instance;
    }

    /** Workouts of days from..to (days since the epoch, both included), oldest first. */
    public LiveDataObserver getHistoryInRange(long from, long to) {
        // The days are bound as text. SQLite gives them the INTEGER column's numeric affinity
        // before comparing, so from 19000 and to 19006 returns all rows of those seven days.
        return history("SELECT * FROM workout_history WHERE date >= ? AND date <= ? ORDER BY start_time", String.valueOf(from), String.valueOf(to));
    }

    /**
     * Each call builds a new loader and LiveData; the constructor keeps the one it builds as
     * history.
     */
    public LiveDataObserver loadAll() {
        return history("SELECT * FROM workout_history ORDER BY start_time");
    }

    public LiveDataObserver loadHistory() {
        // Returns the shared LiveData instead of registering another loader.
        return history;
    }

    public LiveDataObserver loadBetween(long from, long to) {
        return getHistoryInRange(from, to);
    }

    /** Burned calories per day of from..to, as HistoryItems holding the day and its sum. */
    public LiveDataObserver calorieRecords(long from, long to) {
        LiveDataObserver data = new LiveDataObserver();
        register(() -> {
            ArrayList<HistoryItem> days = new ArrayList<>();
            // GROUP BY gives one row per day that has workouts; a day with none is missing, not
            // zero. Two workouts on day 19000 with 120 and 80 calories give one item with calories
            // 200.
            try (Cursor c = database.rawQuery("SELECT date, SUM(calories), SUM(duration) FROM workout_history WHERE date >= ? AND date <= ? GROUP BY date ORDER BY date", new String[]{String.valueOf(from), String.valueOf(to)})) {
                while (c.moveToNext()) {
                    HistoryItem day = new HistoryItem();
                    day.setDate(c.getLong(0));
                    day.setCalories(c.getInt(1));
                    day.setDuration(c.getInt(2));
                    days.add(day);
                }
            }
            // postValue because this runs on the executor, not the main thread.
            data.postValue(days);
        });
        return data;
    }

    /** Weight log, oldest first. */
    public LiveDataObserver weightRecords() {
        LiveDataObserver data = new LiveDataObserver();
        register(() -> {
            ArrayList<UserObject> rows = new ArrayList<>();
            // No placeholders, so no arguments.
            try (Cursor c = database.rawQuery("SELECT date, weight, height FROM weight_log ORDER BY date", null)) {
                while (c.moveToNext()) {
                    // The indexes 0 to 2 follow the order of the SELECT list: date, weight,
                    // height.
                    rows.add(new UserObject(c.getLong(0), c.getFloat(1), c.getFloat(2)));
                }
            }
            data.postValue(rows);
        });
        return data;
    }

    public void insertHistory(HistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.getName());
        values.put("start", item.getStart());
        values.put("start_time", item.getStartTime());
        values.put("end_time", item.getEndTime());
        values.put("date", item.getDate());
        values.put("duration", item.getDuration());
        values.put("calories", item.getCalories());
        values.put("passed", item.isPassed() ? 1 : 0);
        values.put("program_id", item.getProgramId());
        values.put("day_index", item.getDayIndex());
        // insert returns the new row id, or -1 if it fails, and that value becomes the item's id.
        item.setId((int) database.insert("workout_history", null, values));
        // Queued after the write has finished, so every open query sees the new row.
        reloadAll();
    }

    /** One weight per day: a second entry on the same day replaces the first. */
    public void insertWeight(UserObject user) {
        ContentValues values = new ContentValues();
        values.put("date", user.getDate());
        values.put("weight", user.getWeight());
        values.put("height", user.getHeight());
        // date is the primary key, so a second entry for the same day replaces the existing row.
        database.insertWithOnConflict("weight_log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        reloadAll();
    }

    /** Clears the workout history (the history screen's reset). */
    public void deleteAll() {
        // A null where clause deletes every workout row; weight_log is left as it is.
        database.delete("workout_history", null, null);
        reloadAll();
    }

    private LiveDataObserver history(String sql, String... args) {
        LiveDataObserver data = new LiveDataObserver();
        register(() -> {
            ArrayList<HistoryItem> items = new ArrayList<>();
            // loadAll passes no args, so the array is empty, which fits a query with no
            // placeholders.
            try (Cursor c = database.rawQuery(sql, args)) {
                while (c.moveToNext()) {
                    HistoryItem item = new HistoryItem();
                    // Columns are looked up by name because the query is SELECT *;
                    // getColumnIndexOrThrow throws if a column is missing.
                    item.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                    item.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    item.setStart(c.getString(c.getColumnIndexOrThrow("start")));
                    item.setStartTime(c.getLong(c.getColumnIndexOrThrow("start_time")));
                    item.setEndTime(c.getLong(c.getColumnIndexOrThrow("end_time")));
                    item.setDate(c.getLong(c.getColumnIndexOrThrow("date")));
                    item.setDuration(c.getInt(c.getColumnIndexOrThrow("duration")));
                    item.setCalories(c.getInt(c.getColumnIndexOrThrow("calories")));
                    // insertHistory stores passed as 1 or 0.
                    item.setPassed(c.getInt(c.getColumnIndexOrThrow("passed")) == 1);
                    item.setProgramId(c.getInt(c.getColumnIndexOrThrow("program_id")));
                    item.setDayIndex(c.getInt(c.getColumnIndexOrThrow("day_index")));
                    items.add(item);
                }
            }
            data.postValue(items);
        });
        return data;
    }

    /**
     * The loader is added before it is queued, so a reloadAll that runs at the same time either
     * sees it or finds it already queued.
     */
    private void register(Runnable load) {
        synchronized (reloads) {
            reloads.add(load);
        }
        executor.execute(load);
    }

    /**
     * Holding the lock while queueing keeps register from changing the list during the loop.
     */
    private void reloadAll() {
        synchronized (reloads) {
            for (Runnable load : reloads) {
                executor.execute(load);
            }
        }
    }
}
