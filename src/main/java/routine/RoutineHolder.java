/*
 * Holds a plan's days while it is edited and writes them out as one JSON array string.
 */
package routine;

import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The days (routines) of a plan being built or edited, and their plan-file form: the JSON array of
 * {name, exercises: [{actionId, time}]} that ContentLoader.loadPlan reads back.
 */
public final class RoutineHolder {
    /**
     * Raw list: every element must be a WorkoutRoutine, or the casts in getExercise and serialize
     * throw ClassCastException.
     */
    public ArrayList routines = new ArrayList();

    /**
     * group is the day index and child the exercise within that day; an index out of range throws.
     */
    public final WorkoutRoutine.RoutineExercise getExercise(int group, int child) {
        return ((WorkoutRoutine) routines.get(group)).exercises.get(child);
    }

    public final String serialize() {
        JSONArray days = new JSONArray();
        try {
            for (Object item : routines) {
                WorkoutRoutine routine = (WorkoutRoutine) item;
                JSONObject day = new JSONObject();
                // A missing name is written as "" so the key is always present.
                day.put("name", routine.name == null ? "" : routine.name);
                JSONArray exercises = new JSONArray();
                for (WorkoutRoutine.RoutineExercise exercise : routine.exercises) {
                    JSONObject entry = new JSONObject();
                    entry.put("actionId", exercise.actionId);
                    entry.put("time", exercise.time);
                    exercises.put(entry);
                }
                day.put("exercises", exercises);
                days.put(day);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop; the days already added are still returned.
            e.printStackTrace();
        }
        // One day "Day 1" holding one exercise gives [{"name":"Day
        // 1","exercises":[{"actionId":…,"time":…}]}].
        return days.toString();
    }
}
