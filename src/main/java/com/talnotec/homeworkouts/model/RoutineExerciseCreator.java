/*
 * Parcel factory for WorkoutRoutine.RoutineExercise. It reads actionId, time and index as ints,
 * then done as a byte, in the same order as RoutineExercise.writeToParcel writes them.
 */
package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RoutineExerciseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        WorkoutRoutine.RoutineExercise routineExercise = new WorkoutRoutine.RoutineExercise(0);
        routineExercise.done = false;
        routineExercise.actionId = parcel.readInt();
        routineExercise.time = parcel.readInt();
        routineExercise.index = parcel.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        routineExercise.done = parcel.readByte() != 0 ? true : false;
        return routineExercise;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WorkoutRoutine.RoutineExercise[size];
    }
}
