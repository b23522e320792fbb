/*
 * Single-method callback receiving a WorkoutRoutine.RoutineExercise; PickerDialogFragment demands
 * that its attached context implement it.
 */
package app.dialog;

import com.talnotec.homeworkouts.model.WorkoutRoutine;

public interface ActionListener {
    void onActionSelected(WorkoutRoutine.RoutineExercise routineExercise);
}
