/*
 * Parcelable description of a workout program with public, directly mutable fields. The Parcel
 * constructor and writeToParcel must agree on order: the six ints type, id, level, total, premium
 * and progress, then the eight strings name, image, plan, time, last, focus, body and description.
 * Adding a field means adding it at the same position on both sides.
 */
package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramObject implements Parcelable {

    public int id;
    public String name;
    public String image;
    public String plan;
    public int level;
    public int premium;
    public int total;
    public int type;
    public int progress;
    public String time;
    public String last;
    public String focus;
    public String body;
    public String description;

    public ProgramObject() {

    }

    /**
     * Mirrors writeToParcel field for field; a single mismatch misreads every value that comes
     * after it.
     */
    public ProgramObject(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        level = in.readInt();
        total = in.readInt();
        premium = in.readInt();
        progress = in.readInt();
        name = in.readString();
        image = in.readString();
        plan = in.readString();
        time = in.readString();
        last = in.readString();
        focus = in.readString();
        body = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeInt(total);
        dest.writeInt(premium);
        dest.writeInt(progress);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(plan);
        dest.writeString(time);
        dest.writeString(last);
        dest.writeString(focus);
        dest.writeString(body);
        dest.writeString(description);
    }

    /**
     * Android locates the factory through this exact field name when it recreates a ProgramObject
     * from a Parcel.
     */
    public static final Creator<ProgramObject> CREATOR = new com.google.android.material.datepicker.a_2(9);

}
