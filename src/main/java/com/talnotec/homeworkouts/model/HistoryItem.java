/*
 * Parcelable record of one workout session: timing, calories, name, and the program and day it
 * belongs to. The Parcel constructor and writeToParcel must handle the same ten fields in the same
 * order. date is neither written nor read there, so a parcelled copy comes back with date 0. The
 * getters for calories and duration clamp what they return, while the setters store raw values.
 * addDurationTime accumulates into duration with its own per-call cap.
 */
package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements Parcelable {
    private int duration = 0;
    private int calories = 0;
    private String name;
    private String start;
    private long endTime;

    private long startTime;
    private int id;
    private boolean passed;
    private int programId;
    private int dayIndex;

    private long date;

    public HistoryItem() {

    }

    /**
     * Reads in the order writeToParcel writes: id, startTime, endTime, name, calories, duration,
     * start, passed, programId, dayIndex. Reordering either side shifts values into the wrong
     * fields.
     */
    public HistoryItem(Parcel in) {
        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        name = in.readString();
        calories = in.readInt();
        duration = in.readInt();
        start = in.readString();
        passed = in.readByte() != 0;
        programId = in.readInt();
        dayIndex = in.readInt();
    }

    /**
     * Adds at most 3000 per call and ignores negative input. For example, 4500 adds 3000 and -5
     * adds nothing. The running total is not capped here; only getDuration limits what callers
     * see.
     */
    public void addDurationTime(int time) {
        if (time < 0)
            return;
        if (time > 3000)
            time = 3000;
        duration += time;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(name);
        dest.writeInt(calories);
        dest.writeInt(duration);
        dest.writeString(start);
        // Encodes the boolean as the byte 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte((byte) (passed ? 1 : 0));
        dest.writeInt(programId);
        dest.writeInt(dayIndex);
    }

    /**
     * Clamps the stored value to 0..5000 on read. After setCalories(7000) this returns 5000, and
     * after setCalories(-20) it returns 0.
     */
    public int getCalories() {
        if (calories < 0)
            return 0;
        return calories > 5000 ? 5000 : calories;
    }

    public long getDate() {
        return date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * Clamps the stored value to 0..10000 on read. A stored 12000 reads as 10000.
     */
    public int getDuration() {
        if (duration < 0)
            return 0;
        return duration > 10000 ? 10000 : duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgramId() {
        return programId;
    }

    /**
     * Divides the difference of the two timestamps by 1000 and truncates toward zero, so values
     * 90500 apart give 90. It goes negative if endTime is before startTime, and it ignores the
     * duration field.
     */
    public int getRealDuration() {
        return (int) ((endTime - startTime) / 1000L);
    }

    public String getStart() {
        return start;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Android finds a Parcelable's factory through a public static field with exactly this name.
     */
    public static final Creator<HistoryItem> CREATOR = new com.google.android.material.datepicker.a_2(5);

}
