/*
 * Rebuilds the week card each time the history list changes. Items whose day falls inside the
 * completed array are summed into minutes and calories, and passed ones are counted and marked by
 * day. The marks are copied into the day adapter, and each program found in the app's program map
 * is added once to the goal adapter. Both adapters are then refreshed and the four labels
 * rewritten.
 */
package listener;

import androidx.lifecycle.Observer;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The week's workout history (days startDay to startDay + 7): finished days are marked in the day
 * strip, the labels show workouts against the weekly goal, minutes and calories, and the programs
 * worked on this week fill the goal list.
 */
public final class WeekGoalObserver implements Observer<Object> {

    public final WeekGoalFragment fragment;

    public final long startDay;

    public final boolean[] completed;

    public WeekGoalObserver(WeekGoalFragment fragment, long startDay, boolean[] completed) {
        this.fragment = fragment;
        this.startDay = startDay;
        this.completed = completed;
    }

    @Override
    public final void onChanged(Object value) {
        List<HistoryItem> items = (List<HistoryItem>) value;
        // An unset goal reads as 5.
        int goal = fragment.preferences.sharedPreferences.getInt("GOAL_OF_WEEK", 5);
        int seconds = 0;
        int calories = 0;
        int workouts = 0;
        HashMap<Integer, ProgramObject> programs = ((FitnessApplication) fragment.x().getApplicationContext()).dataManager.loadPrograms();
        fragment.goalAdapter.programs.clear();
        // The array and goal list are reset on every change, so days and programs from an earlier
        // emission do not carry over; the array belongs to the caller.
        Arrays.fill(completed, false);
        if (items != null) {
            for (HistoryItem item : items) {
                // A date of startDay + 3 gives index 3; one before startDay gives -1 and is
                // skipped.
                int index = (int) (item.getDate() - startDay);
                // Day startDay + 7 belongs to the next week.
                if (index < 0 || index >= completed.length) {
                    continue;
                }
                // Minutes and calories include every in-week item, whether passed or not.
                seconds += item.getDuration();
                calories += item.getCalories();
                if (item.isPassed()) {
                    workouts++;
                    completed[index] = true;
                }
                ProgramObject program = programs.get(item.getProgramId());
                // A program worked on several times this week is listed once; ids missing from the
                // map are dropped.
                if (program != null && !fragment.goalAdapter.programs.contains(program)) {
                    fragment.goalAdapter.programs.add(program);
                }
            }
        }
        for (int i = 0; i < completed.length; i++) {
            // dayAdapter.disabled must be at least as long as completed.
            fragment.dayAdapter.disabled[i] = completed[i];
        }
        fragment.dayAdapter.e();
        fragment.goalAdapter.e();
        fragment.binding.label2.setText(workouts + "/" + goal);
        // Integer division drops part minutes: 150 seconds shows "2 min".
        fragment.binding.label3.setText(String.format(Locale.getDefault(), "%d min", seconds / 60));
        fragment.binding.label4.setText(String.valueOf(workouts));
        fragment.binding.label5.setText(calories + " kcal");
    }
}
