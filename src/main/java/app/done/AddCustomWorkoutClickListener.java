/*
 * Handles the positive button of the add-workout dialog. It rebuilds the activity's routine holder
 * with one Custom routine per day chosen on the picker and seeds the first two days. When a name
 * was typed, it stores a new my_workout row, renames the row's plan after its id and saves the
 * serialized routines under that name. It then opens the custom workout screen. With an empty name
 * nothing is stored, the dialog stays open and the name field shows an error, but the holder's
 * routines have already been replaced. WorkoutDialogShowListener attaches this listener once the
 * dialog is shown.
 */
package app.done;

import androidx.appcompat.app.AlertDialog;
import app.broadcast.receivers.StringUtils;
import storage.DataManager;
import routine.RoutineHolder;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;
import java.util.Calendar;

public final class AddCustomWorkoutClickListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker countPicker;
    public final AlertDialog dialog;
    public final EditText nameInput;

    public AddCustomWorkoutClickListener(EditText editText, NumberPicker numberPicker, MyWorkoutActivity myWorkoutActivity, AlertDialog baseDialog) {
        activity = myWorkoutActivity;
        countPicker = numberPicker;
        nameInput = editText;
        dialog = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        MyWorkoutActivity myWorkoutActivity = activity;
        RoutineHolder routineBuilder = myWorkoutActivity.helper;
        NumberPicker numberPicker = countPicker;
        // The picker value is the number of days; with 0 the loop and both seeding blocks are
        // skipped, leaving an empty routine list.
        int value = numberPicker.getValue();
        EditText editText = nameInput;
        routineBuilder.getClass();
        // Replaces any earlier routines, so each click builds a fresh plan instead of appending to
        // a previous one.
        routineBuilder.routines = new ArrayList();
        for (int i = 0; i < value; i++) {
            WorkoutRoutine routine = new WorkoutRoutine();
            routine.focus = "Custom";
            routineBuilder.routines.add(routine);
        }
        // Seed the first day with a default exercise list and the second with one exercise.
        if (value > 0) {
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(0, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(181, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(179, 15));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(231, 20));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(166, 12));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(110, 12));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(237, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(179, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(104, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(166, 12));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(8, 12));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(231, 18));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(237, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(228, 30));
            ((WorkoutRoutine) routineBuilder.routines.get(0)).addExercise(new WorkoutRoutine.RoutineExercise(149, 30));
        }
        // A second day exists only when at least two days were picked; for example, value 1 yields
        // just the seeded first day.
        if (value > 1) {
            ((WorkoutRoutine) routineBuilder.routines.get(1)).addExercise(new WorkoutRoutine.RoutineExercise(0, 30));
        }
        // Only isEmpty is checked, so a name made of spaces is accepted while an empty field falls
        // through to the error below.
        if (!editText.getText().toString().isEmpty()) {
            ProgramObject programObject = new ProgramObject();
            programObject.name = editText.getText().toString();
            // The creation time is the current epoch milliseconds as a string; it is written by
            // the insert and again by the update below.
            programObject.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
            // A first plan name is stored because the final name needs the row id that the insert
            // returns.
            programObject.plan = "custom_plan_1.json";
            // total is read from the picker again and equals the day count used to build the
            // routines.
            programObject.total = numberPicker.getValue();
            programObject.image = "custom_workout.jpg";
            DataManager dataManager = myWorkoutActivity.dataManager;
            dataManager.getClass();
            ContentValues contentValues = new ContentValues();
            contentValues.put("time", programObject.time);
            contentValues.put("name", programObject.name);
            contentValues.put("plan", programObject.plan);
            contentValues.put("total", Integer.valueOf(programObject.total));
            contentValues.put("image", programObject.image);
            // type and level are fixed constants for every row created here.
            contentValues.put("type", 3);
            contentValues.put("level", 0);
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails; the id is
            // narrowed to int for the rest of this method.
            int insert = (int) dataManager.db.insert("my_workout", null, contentValues);
            // The plan name is rebuilt from the returned id with the custom_plan_ and .json
            // affixes, and the update below stores this name in the same row.
            programObject.plan = StringUtils.wrapWithAffixes(insert, "custom_plan_", ".json");
            programObject.id = insert;
            DataManager dataManager2 = myWorkoutActivity.dataManager;
            dataManager2.getClass();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("time", programObject.time);
            contentValues2.put("plan", programObject.plan);
            // The where clause matches only the row just inserted.
            dataManager2.db.update("my_workout", contentValues2, "id = " + programObject.id, null);
            // The routines are serialized under the final plan name, so they must be complete
            // before this call.
            myWorkoutActivity.repository.savePlan(programObject.plan, myWorkoutActivity.helper.serialize());
            myWorkoutActivity.pendingRefresh = true;
            Intent intent = new Intent(myWorkoutActivity, CustomMyWorkoutActivity.class);
            myWorkoutActivity.workoutHelper.openWorkout(insert, 0);
            Bundle bundle = new Bundle();
            // The analytics event carries the chosen day count under TotalDay.
            bundle.putInt("TotalDay", numberPicker.getValue());
            FirebaseAnalytics.getInstance(myWorkoutActivity).a(bundle, "add_ok_scr_my_workout");
            Bundle bundle2 = new Bundle();
            // The new row id reaches CustomMyWorkoutActivity under the CUSTOM_ID key.
            bundle2.putInt("CUSTOM_ID", insert);
            intent.putExtras(bundle2);
            myWorkoutActivity.startActivity(intent);
            myWorkoutActivity.setupRecyclerView();
            // Replacing the positive button's click listener removes AlertDialog's automatic
            // dismiss, so the dialog is closed here by hand, and only on success.
            dialog.dismiss();
            return;
        }
        editText.setError(myWorkoutActivity.getString(R.string.msg_enter_name));
    }
}
