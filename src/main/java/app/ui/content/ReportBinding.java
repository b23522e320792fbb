package app.ui.content;

/**
 * Marks the host of a ReadyWorkoutFragment (the workout screen); the fragment calls the host through
 * a cast to WorkoutActivity.
 */
public interface ReportBinding {
}
