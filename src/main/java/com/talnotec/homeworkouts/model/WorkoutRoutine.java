/*
 * Named workout routine with a focus and an ordered list of exercises, Parcelable and Cloneable.
 * addExercise numbers each exercise it adds from the running counter. writeToParcel writes
 * exercises, name, focus and counter in that order, and each element writes itself through
 * RoutineExercise.writeToParcel. clone relies on Object.clone, so the copy shares the same
 * exercises list with the original.
 */
package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkoutRoutine implements Parcelable, Cloneable {

    public static final Parcelable.Creator<WorkoutRoutine> CREATOR = new com.google.android.material.datepicker.a_2(7);
    
    @com.google.gson.annotations.SerializedName("exercises")
    public List<RoutineExercise> exercises;

    @com.google.gson.annotations.SerializedName("name")
    public String name;

    /**
     * Next index addExercise will hand out. It only grows, so indexes stay unique even if
     * exercises are later removed from the list directly.
     */
    public int counter;

    @com.google.gson.annotations.SerializedName("focus")
    public String focus;

    public WorkoutRoutine() {
        exercises = new ArrayList<>();
        name = "";
        counter = 0;
        focus = "";
    }

    // Leaves all fields at their default values.
    public WorkoutRoutine(int i) {}

    /**
     * Gives the exercise the current counter, then advances it. With counter 2 the exercise gets
     * index 2 and counter becomes 3. Needs a non-null exercises list, which the int constructor
     * does not create.
     */
    public final void addExercise(RoutineExercise routineExercise) {
        int cnt = this.counter;
        this.counter = cnt + 1;
        routineExercise.index = cnt;
        this.exercises.add(routineExercise);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy: name, focus and the exercises list are shared references, so adding to one
        // routine's list changes the other's.
        return (WorkoutRoutine) super.clone();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes each element through its own writeToParcel, giving actionId, time, index and done
        // for every exercise.
        parcel.writeTypedList(this.exercises);
        parcel.writeString(this.name);
        parcel.writeString(this.focus);
        parcel.writeInt(this.counter);
    }



    /**
     * One exercise in a routine: which action it is, its time, its position index and whether it
     * is done. It is parcelled in the same order that RoutineExerciseCreator reads.
     */
    public static class RoutineExercise implements Parcelable, Cloneable {
        
        @com.google.gson.annotations.SerializedName("actionId")
        public int actionId;

        public boolean done;
        @com.google.gson.annotations.SerializedName("time")
        public int time;
        
        public int index;

        public static final Parcelable.Creator<RoutineExercise> CREATOR = new RoutineExerciseCreator();

        public RoutineExercise() {
            done = false;
        }

        public RoutineExercise(int actionId, int time) {
            this.done = false;
            this.actionId = actionId;
            this.time = time;
        }

        /**
         * Ignores its argument and leaves every field at its Java default.
         */
        public RoutineExercise(int i) {}

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.actionId);
            parcel.writeInt(this.time);
            parcel.writeInt(this.index);
            parcel.writeByte(this.done ? (byte) 1 : (byte) 0);
        }

        @Override
        public final RoutineExercise clone() {
            RoutineExercise routineExercise = new RoutineExercise();
            routineExercise.actionId = this.actionId;
            routineExercise.time = this.time;
            return routineExercise;
        }
    }

}
