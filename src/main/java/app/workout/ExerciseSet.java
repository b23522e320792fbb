package app.workout;

import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;

/**
 * The day shown by the preview: the plan's days, the index of the current one, and the exercise
 * catalogue that routine entries point into by actionId.
 */
public final class ExerciseSet {
    public final ArrayList days;
    public final int currentDay;
    public final ArrayList actions;
    // 1 easy, 2 normal, 3 hard, as picked in the preview.
    public int difficulty;

    public ExerciseSet(ArrayList days, int currentDay, ArrayList actions, int difficulty) {
        this.days = days;
        this.currentDay = currentDay;
        this.actions = actions;
        this.difficulty = difficulty;
    }

    public final WorkoutRoutine getRoutine() {
        return (WorkoutRoutine) days.get(currentDay);
    }

    public final int getCount() {
        return getRoutine().exercises.size();
    }

    public final WorkoutRoutine.RoutineExercise getExercise(int position) {
        return getRoutine().exercises.get(position);
    }

    public final Exercise getAction(int actionId) {
        return (Exercise) actions.get(actionId);
    }

    public final void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
}
