/*
 * Rebuilds model objects from a Parcel and sizes arrays of them; the kind fixed at construction
 * chooses the branch in both methods, so the object created and the array type always agree.
 */
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;


/**
 * The Parcelable.Creator shared by three models (the app's own class under this short name):
 * kind 5 makes HistoryItems, 7 WorkoutRoutines, 9 ProgramObjects.
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed; both methods switch on it, and any value
     * other than 5 or 7 falls through to the ProgramObject branch.
     */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                return new HistoryItem(parcel);
            case 7: {
                // Reads in the order WorkoutRoutine.writeToParcel writes: exercises, name, focus,
                // counter.
                WorkoutRoutine routine = new WorkoutRoutine(0);
                routine.exercises = parcel.createTypedArrayList(WorkoutRoutine.RoutineExercise.CREATOR);
                routine.name = parcel.readString();
                routine.focus = parcel.readString();
                routine.counter = parcel.readInt();
                return routine;
            }
            default:
                // Any kind besides 5 and 7 lands here, so an unexpected kind yields a
                // ProgramObject rather than an error.
                return new ProgramObject(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new HistoryItem[size];
            case 7:
                return new WorkoutRoutine[size];
            default:
                return new ProgramObject[size];
        }
    }
}
