package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the catalogue (plan/all_exercise_m_<lang>.json, read by ContentLoader.loadExercises).
 * unit contains "s" for a timed exercise and is blank for a reps exercise; video names the clip
 * (raw resource or downloaded mp4); index is the entry's position in the file, which plans use as
 * actionId.
 */
public class Exercise implements Parcelable {
    public String name;
    public String video;
    public String unit;
    public int push;
    public int level;
    public String type;
    public String focus;
    public String url;
    public int premium;
    public int index;
    public String description;

    public static final Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public Exercise() {
    }

    /**
     * A plan entry's amount as the lists show it: timed exercises (type containing "s") as mm:ss,
     * so 75 is "01:15"; others as a repeat count such as "x12".
     */
    public String formatValue(int time) {
        if (type != null && type.contains("s")) {
            return String.format(java.util.Locale.US, "%02d:%02d", time / 60, time % 60);
        }
        return "x" + time;
    }

    protected Exercise(Parcel in) {
        name = in.readString();
        video = in.readString();
        unit = in.readString();
        push = in.readInt();
        level = in.readInt();
        type = in.readString();
        focus = in.readString();
        url = in.readString();
        premium = in.readInt();
        index = in.readInt();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(video);
        dest.writeString(unit);
        dest.writeInt(push);
        dest.writeInt(level);
        dest.writeString(type);
        dest.writeString(focus);
        dest.writeString(url);
        dest.writeInt(premium);
        dest.writeInt(index);
        dest.writeString(description);
    }
}
