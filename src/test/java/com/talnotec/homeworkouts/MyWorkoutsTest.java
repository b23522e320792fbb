/*
 * Robolectric tests cover the custom-workout list activity and its editor over the app's database
 * and plan files. Before each test the DataManager singleton is cleared so getInstance opens it
 * anew. addWorkout seeds rows and plan files directly; openList builds the list activity; list and
 * editorList lay out the RecyclerViews so rows exist as children. Tests click row buttons, then
 * read the dialogs, started intents, database rows and plan files that result.
 */
package com.talnotec.homeworkouts;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.activity.RestTimeActivity;
import com.talnotec.homeworkouts.activity.SelectExerciseActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.recipe.query.ContentLoader;
import storage.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My workouts: create, list, open, edit and delete custom workouts. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkoutsTest {

    @Before
    public void freshDatabase() {
        // Clearing the static field means the next getInstance call is not served by an instance
        // left from an earlier test.
        DataManager.instance = null;
    }

    private MyWorkoutActivity openList() {
        // Idling after setup lets work the activity posts while starting run before the test reads
        // the screen.
        MyWorkoutActivity activity = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Exact 1080 by 1920 measure and layout; without them the RecyclerView has no child rows to
     * click.
     */
    private RecyclerView list(MyWorkoutActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rc_my_workout);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Adds a workout the way the app stores one: a my_workout row and its plan file. */
    private int addWorkout(String name, int total, String planJson) {
        // Works on the raw database handle, so no app logic runs between the row write and the
        // test.
        DataManager db = DataManager.getInstance(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", "0");
        values.put("total", total);
        values.put("image", "custom_workout.jpg");
        values.put("type", 3);
        values.put("level", 0);
        // insert returns the new row id as a long (or -1 on error); the cast keeps it as the int
        // id the app uses.
        int id = (int) db.db.insert("my_workout", null, values);
        // The file name needs the row id, so the row is written first and its plan column filled
        // in by a second update; for id 1 this gives custom_plan_1.json.
        ContentValues plan = new ContentValues();
        plan.put("plan", "custom_plan_" + id + ".json");
        db.db.update("my_workout", plan, "id = ?", new String[]{String.valueOf(id)});
        // The plan JSON is saved under that same name through the application's own data manager,
        // so the app reads it back the usual way.
        FitnessApplication.get(RuntimeEnvironment.getApplication()).dataManager.savePlan("custom_plan_" + id + ".json", planJson);
        return id;
    }

    @Test
    public void createRefusesAnEmptyNameThenStoresTheWorkout() {
        MyWorkoutActivity activity = openList();
        // The floating button opens the create dialog.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker days = dialog.findViewById(R.id.myPicker);
        EditText name = dialog.findViewById(R.id.etPlanName);
        // The day picker is expected to start at 28 and allow 1 to 60.
        assertEquals(28, days.getValue());
        assertEquals(1, days.getMinValue());
        assertEquals(60, days.getMaxValue());

        // With an empty name the positive button must set an error, keep the dialog open and store
        // nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("an empty name is refused", name.getError());
        assertTrue(dialog.isShowing());
        assertTrue(DataManager.getInstance(activity).getWorkouts().isEmpty());

        name.setText("Legs");
        days.setValue(3);
        // Now named "Legs" with 3 days: the dialog closes, one row is stored, its plan file exists
        // and holds 3 days, and the editor opens with the new id as CUSTOM_ID.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, DataManager.getInstance(activity).getWorkouts().size());
        int id = DataManager.getInstance(activity).getWorkouts().get(0).id;
        assertEquals("custom_plan_" + id + ".json", DataManager.getInstance(activity).getWorkouts().get(0).plan);
        assertTrue(new File(activity.getFilesDir(), "custom_plan_" + id + ".json").exists());
        // 3 is the day count set on the picker above.
        assertEquals(3, activity.repository.loadPlan("custom_plan_" + id + ".json").size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("CUSTOM_ID", -1));
        // the list, set up again with the new workout, keeps its single spacing
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rc_my_workout)).getItemDecorationCount());
    }

    @Test
    public void listShowsNameAndDaysLeftOrTheEmptyView() {
        MyWorkoutActivity empty = openList();
        // No workouts: the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ln_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rc_my_workout).getVisibility());

        int id = addWorkout("Core", 10, "[]");
        // 4 of the 10 days done.
        helper.AdsHelper.getInstance(RuntimeEnvironment.getApplication()).setCompletedDays(id, 4);
        MyWorkoutActivity activity = openList();
        assertEquals(View.GONE, activity.findViewById(R.id.ln_empty).getVisibility());
        RecyclerView rv = list(activity);
        View row = rv.getChildAt(0);
        assertEquals("Core", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // The row ends with the days left: 10 total minus 4 completed gives 6.
        assertTrue(((TextView) row.findViewById(R.id.txt_plan_progress)).getText().toString().endsWith(": 6"));
    }

    @Test
    public void openGoesToWeekPreviewOrRestDay() {
        // One workout per case: 5 days opens the weekly plan, 1 day with an exercise opens the
        // preview, 1 day with no exercises opens the rest screen.
        addWorkout("Month", 5, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":0,\"time\":30}]}]");
        addWorkout("One day", 1, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":0,\"time\":30}]}]");
        addWorkout("Rest", 1, "[{\"name\":\"Day 1\",\"exercises\":[]}]");
        MyWorkoutActivity activity = openList();
        RecyclerView rv = list(activity);
        String[] expected = {WeekActivity.class.getName(), PreviewActivity.class.getName(), RestTimeActivity.class.getName()};
        // Row i is expected to be the i-th workout added, so rows follow insertion order.
        for (int i = 0; i < 3; i++) {
            // On this list the btnDelete view of each row is what opens the workout, each time
            // with a PLAN extra.
            rv.getChildAt(i).findViewById(R.id.btnDelete).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i], next.getComponent().getClassName());
            assertNotNull(next.getParcelableExtra("PLAN"));
        }
        // The edit icon opens the editor instead.
        rv.getChildAt(0).findViewById(R.id.img_edit).performClick();
        assertEquals(CustomMyWorkoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        addWorkout("Arms", 7, "[]");
        MyWorkoutActivity activity = openList();
        // btnInfo asks for confirmation before anything is removed.
        list(activity).getChildAt(0).findViewById(R.id.btnInfo).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative keeps the row.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, DataManager.getInstance(activity).getWorkouts().size());

        list(activity).getChildAt(0).findViewById(R.id.btnInfo).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positive deletes it: the table is empty, the empty view shows again and a toast confirms
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DataManager.getInstance(activity).getWorkouts().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_empty).getVisibility());
        assertEquals("Deleted this workout!", ShadowToast.getTextOfLatestToast());
    }

    private CustomMyWorkoutActivity openEditor(int id) {
        // The editor finds the workout through the CUSTOM_ID extra, the same key the list passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomMyWorkoutActivity.class).putExtra("CUSTOM_ID", id);
        CustomMyWorkoutActivity activity = Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView editorList(CustomMyWorkoutActivity activity) {
        // 4000 px tall so every day header and exercise row of these tests is laid out at once.
        RecyclerView rv = activity.findViewById(R.id.rc_custom_workout);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private java.util.List<WorkoutRoutine.RoutineExercise> day(CustomMyWorkoutActivity activity, int i) {
        // Returns the live exercise list of day i, so assertions see edits the moment the adapter
        // makes them.
        return ((WorkoutRoutine) activity.exerciseData.routines.get(i)).exercises;
    }

    @Test
    public void editDaysThenSaveAndReopen() {
        int id = addWorkout("Mine", 2, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":0,\"time\":30},{\"actionId\":1,\"time\":20}]},"
                + "{\"name\":\"Day 2\",\"exercises\":[]}]");
        CustomMyWorkoutActivity activity = openEditor(id);
        RecyclerView rv = editorList(activity);
        // rows: Day 1, exercise 0, exercise 1, Day 2
        assertEquals(4, rv.getAdapter().getItemCount());

        // change the first exercise's count with the picker
        rv.getChildAt(1).findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        assertNotNull(picker);
        Dialog pickerDialog = ((androidx.fragment.app.DialogFragment) picker).getDialog();
        NumberPicker count = pickerDialog.findViewById(R.id.picker);
        // The picker opens at the exercise's stored count, 30.
        assertEquals(30, count.getValue());
        // the wheel turned one step up: the picker sets the value and tells its listener
        count.setValue(31);
        // setValue from code does not call the change listener, so the listener is read from the
        // picker's private field and called by hand with old 30 and new 31.
        NumberPicker.OnValueChangeListener wheel = org.robolectric.util.ReflectionHelpers.getField(count, "mOnValueChangeListener");
        wheel.onValueChange(count, 30, 31);
        // next_btn saves the picked count into the first exercise.
        pickerDialog.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31, day(activity, 0).get(0).time);

        // add exercises to day 1 through the picker screen
        editorList(activity).getChildAt(0).findViewById(R.id.add_button).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<com.talnotec.homeworkouts.model.Exercise> all = activity.exercises;
        // Finds the first exercise with a blank unit (counted in reps) and the first with a unit
        // (timed); if one kind were missing its index would stay -1.
        int reps = -1, timed = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).unit.trim().isEmpty() && reps < 0) reps = i;
            if (!all.get(i).unit.trim().isEmpty() && timed < 0) timed = i;
        }
        ArrayList<Integer> added = new ArrayList<>();
        added.add(reps);
        added.add(timed);
        // Result code -1 is Activity.RESULT_OK; ADD_ACTIONS carries indexes into the activity's
        // exercise list, and the new exercises are appended after the existing two, at positions 2
        // and 3.
        shadowOf(activity).receiveResult(pick, -1, new Intent().putIntegerArrayListExtra("ADD_ACTIONS", added));
        assertEquals(4, day(activity, 0).size());
        assertEquals("a reps exercise starts at 12", 12, day(activity, 0).get(2).time);
        assertEquals("a timed exercise starts at 30", 30, day(activity, 0).get(3).time);

        // delete the second exercise, then drag the last one to the top
        editorList(activity).getChildAt(2).findViewById(R.id.delete_button).performClick();
        assertEquals(3, day(activity, 0).size());
        assertEquals("3", ((TextView) editorList(activity).getChildAt(0).findViewById(R.id.day_subtitle)).getText().toString());
        // The day now holds [first exercise at 31, reps, timed]; moving child 2 of group 0 to
        // child 0 puts the timed one first.
        activity.adapter.onMoveChildItem(0, 2, 0, 0);
        assertEquals(timed, day(activity, 0).get(0).actionId);

        // copy day 1 to all days, then save
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_copy_to_all));
        // Copying day 1 to all days gives day 2 the same three exercises.
        assertEquals(3, day(activity, 1).size());
        // Saving writes the plan file that the reopened editor reads.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        CustomMyWorkoutActivity reopened = openEditor(id);
        assertEquals(2, reopened.exerciseData.routines.size());
        assertEquals(timed, day(reopened, 1).get(0).actionId);
        assertEquals(31, day(reopened, 1).get(1).time);
        // Rows after reopening: 2 day headers plus 3 exercises per day give 8.
        assertEquals(8, editorList(reopened).getAdapter().getItemCount());
    }
}
