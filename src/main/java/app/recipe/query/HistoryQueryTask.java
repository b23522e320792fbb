/*
 * Runs a prepared query against the owner's history database and turns every result row into a
 * HistoryItem, returning them as a list in cursor order. queryType picks one of three branches,
 * but all three map the same eleven columns the same way, so the result does not depend on it. The
 * cursor is closed in a finally block on every path, and finalize calls h() on the query whatever
 * the type.
 */
package app.recipe.query;

import N1.J_2;

import P5.u0_2;

import android.database.Cursor;

import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.utils.HistoryDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import w1.v_2;

public final class HistoryQueryTask implements Callable {
    /**
     * 0 or 1 pick their own branch; any other value takes the default branch.
     */
    public final int queryType;
    /**
     * Its database field is cast to HistoryDatabase_Impl in every branch, so it must hold that
     * type or call() throws ClassCastException.
     */
    public final HistoryStore owner;
    /**
     * Passed unchanged to u0_2.t in every branch and to h() in finalize.
     */
    public final v_2 query;

    public HistoryQueryTask(HistoryStore store, v_2 v_2Var, int i) {
        this.queryType = i;
        this.owner = store;
        this.query = v_2Var;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryType) {
            case 0:
                Cursor cursor = u0_2.t((HistoryDatabase_Impl) this.owner.database, this.query, false);
                try {
                    // Each column position is looked up once by name before the loop, so the row
                    // loop reads values by position without repeating the lookup.
                    int idIndex = J_2.q(cursor, "id");
                    int startTimeIndex = J_2.q(cursor, "start_time");
                    int endTimeIndex = J_2.q(cursor, "end_time");
                    int nameIndex = J_2.q(cursor, "name");
                    int caloriesIndex = J_2.q(cursor, "calories");
                    int durationIndex = J_2.q(cursor, "duration");
                    int dateIdIndex = J_2.q(cursor, "dateId");
                    int startIndex = J_2.q(cursor, "start");
                    int passedIndex = J_2.q(cursor, "passed");
                    int programIdIndex = J_2.q(cursor, "program_id");
                    int dayIndexIndex = J_2.q(cursor, "day_index");
                    // Capacity comes from the row count; a query with no rows returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(cursor.getInt(idIndex));
                        historyItem.setStartTime(cursor.getLong(startTimeIndex));
                        historyItem.setEndTime(cursor.getLong(endTimeIndex));
                        // name is checked with isNull so a SQL NULL becomes a Java null; the
                        // columns read with getInt or getLong get no such check.
                        historyItem.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        historyItem.setCalories(cursor.getInt(caloriesIndex));
                        historyItem.setDuration(cursor.getInt(durationIndex));
                        // The dateId column is what feeds setDate.
                        historyItem.setDate(cursor.getLong(dateIdIndex));
                        historyItem.setStart(cursor.isNull(startIndex) ? null : cursor.getString(startIndex));
                        // passed is stored as an integer, and any nonzero value maps to true.
                        historyItem.setPassed(cursor.getInt(passedIndex) != 0);
                        historyItem.setProgramId(cursor.getInt(programIdIndex));
                        historyItem.setDayIndex(cursor.getInt(dayIndexIndex));
                        arrayList.add(historyItem);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            // Type 1 repeats the type 0 mapping column for column, with its own cursor and list.
            case 1:
                Cursor cursor2 = u0_2.t((HistoryDatabase_Impl) this.owner.database, this.query, false);
                try {
                    int idIndex2 = J_2.q(cursor2, "id");
                    int startTimeIndex2 = J_2.q(cursor2, "start_time");
                    int endTimeIndex2 = J_2.q(cursor2, "end_time");
                    int nameIndex2 = J_2.q(cursor2, "name");
                    int caloriesIndex2 = J_2.q(cursor2, "calories");
                    int durationIndex2 = J_2.q(cursor2, "duration");
                    int dateIdIndex2 = J_2.q(cursor2, "dateId");
                    int startIndex2 = J_2.q(cursor2, "start");
                    int passedIndex2 = J_2.q(cursor2, "passed");
                    int programIdIndex2 = J_2.q(cursor2, "program_id");
                    int dayIndexIndex2 = J_2.q(cursor2, "day_index");
                    // Rows are added in cursor order, so any ordering in the query carries through
                    // to the list.
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        HistoryItem historyItem2 = new HistoryItem();
                        historyItem2.setId(cursor2.getInt(idIndex2));
                        historyItem2.setStartTime(cursor2.getLong(startTimeIndex2));
                        historyItem2.setEndTime(cursor2.getLong(endTimeIndex2));
                        historyItem2.setName(cursor2.isNull(nameIndex2) ? null : cursor2.getString(nameIndex2));
                        historyItem2.setCalories(cursor2.getInt(caloriesIndex2));
                        historyItem2.setDuration(cursor2.getInt(durationIndex2));
                        historyItem2.setDate(cursor2.getLong(dateIdIndex2));
                        // start is the other column, besides name, that may come back as null.
                        historyItem2.setStart(cursor2.isNull(startIndex2) ? null : cursor2.getString(startIndex2));
                        historyItem2.setPassed(cursor2.getInt(passedIndex2) != 0);
                        historyItem2.setProgramId(cursor2.getInt(programIdIndex2));
                        historyItem2.setDayIndex(cursor2.getInt(dayIndexIndex2));
                        arrayList2.add(historyItem2);
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            // Every queryType other than 0 and 1, negative values included, takes this branch.
            default:
                Cursor cursor3 = u0_2.t((HistoryDatabase_Impl) this.owner.database, this.query, false);
                try {
                    int idIndex3 = J_2.q(cursor3, "id");
                    int startTimeIndex3 = J_2.q(cursor3, "start_time");
                    int endTimeIndex3 = J_2.q(cursor3, "end_time");
                    int nameIndex3 = J_2.q(cursor3, "name");
                    int caloriesIndex3 = J_2.q(cursor3, "calories");
                    int durationIndex3 = J_2.q(cursor3, "duration");
                    int dateIdIndex3 = J_2.q(cursor3, "dateId");
                    int startIndex3 = J_2.q(cursor3, "start");
                    int passedIndex3 = J_2.q(cursor3, "passed");
                    int programIdIndex3 = J_2.q(cursor3, "program_id");
                    int dayIndexIndex3 = J_2.q(cursor3, "day_index");
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        HistoryItem historyItem3 = new HistoryItem();
                        historyItem3.setId(cursor3.getInt(idIndex3));
                        historyItem3.setStartTime(cursor3.getLong(startTimeIndex3));
                        historyItem3.setEndTime(cursor3.getLong(endTimeIndex3));
                        historyItem3.setName(cursor3.isNull(nameIndex3) ? null : cursor3.getString(nameIndex3));
                        historyItem3.setCalories(cursor3.getInt(caloriesIndex3));
                        historyItem3.setDuration(cursor3.getInt(durationIndex3));
                        historyItem3.setDate(cursor3.getLong(dateIdIndex3));
                        historyItem3.setStart(cursor3.isNull(startIndex3) ? null : cursor3.getString(startIndex3));
                        historyItem3.setPassed(cursor3.getInt(passedIndex3) != 0);
                        historyItem3.setProgramId(cursor3.getInt(programIdIndex3));
                        historyItem3.setDayIndex(cursor3.getInt(dayIndexIndex3));
                        arrayList3.add(historyItem3);
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                }
        }
    }

    /**
     * Called by the garbage collector, if at all, when the task is collected; it calls h() on the
     * query in each of the three cases.
     */
    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                this.query.h();
                return;
            case 1:
                this.query.h();
                return;
            default:
                this.query.h();
                return;
        }
    }
}
