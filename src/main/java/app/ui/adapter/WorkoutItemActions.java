package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentVideoBinding;
import app.dialog.PickerDialogFragment;
import app.workout.WorkoutPlan;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.SelectExerciseActivity;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;

/**
 * Handles clicks on rows of an editable grouped workout list. Each click is resolved to a group
 * and child position before dispatch.
 */
public final class WorkoutItemActions extends r7.a_2 implements q7.a_2, View.OnClickListener {
    public boolean locked;
    public WorkoutPlan workoutModel;
    public q7.e_2 selectionState;
    public FragmentVideoBinding activityHolder;
    public ArrayList items;
    public CustomMyWorkoutActivity activity;

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = com.bumptech.glide.d_2.y(view);
        View itemView = recyclerView.C(view);
        int adapterPosition = ((itemView == null ? null : recyclerView.K(itemView)).b());
        // -1 means the view has no adapter position, so the click is ignored.
        if (adapterPosition == -1) {
            return;
        }
        int flatPosition = l9.b_2.J(adapterPosition, null, recyclerView.getAdapter(), this);
        q7.e_2 state = this.selectionState;
        q7.d_2 wrapper = state.b;
        // With no wrapper the packed value is -1, which unpacks to group -1 and child -1.
        long packedPosition = wrapper == null ? -1L : wrapper.z.c(flatPosition);
        // Low 32 bits hold the group position, high 32 bits the child position.
        int groupPosition = (int) (packedPosition & 4294967295L);
        int childPosition = (int) (packedPosition >>> 32);
        switch (view.getId()) {
            case R.id.action_button /* 2131362026 */:
                // Only editing is blocked while locked. Add, delete and show still work.
                if (!this.locked) {
                    FragmentVideoBinding editBinding = this.activityHolder;
                    if (editBinding != null) {
                        CustomMyWorkoutActivity editActivity = (CustomMyWorkoutActivity) editBinding.host;
                        WorkoutRoutine.RoutineExercise routineExercise = editActivity.exerciseData.getExercise(groupPosition, childPosition);
                        editActivity.groupIndex = groupPosition;
                        editActivity.itemIndex = childPosition;
                        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ACTION", routineExercise);
                        pickerDialogFragment.i0(bundle);
                        pickerDialogFragment.v0(editActivity.u(), "ACTION_EDITOR");
                        return;
                    }
                    return;
                }
                return;
            case R.id.add_button /* 2131362226 */:
                FragmentVideoBinding addBinding = this.activityHolder;
                if (addBinding != null) {
                    CustomMyWorkoutActivity addActivity = (CustomMyWorkoutActivity) addBinding.host;
                    // The target day is stored on the activity before the picker starts. Its
                    // result returns with request code 1212.
                    addActivity.dayIndex = groupPosition;
                    Intent intent = new Intent(addActivity, (Class<?>) SelectExerciseActivity.class);
                    intent.putExtras(addActivity.extras);
                    addActivity.startActivityForResult(intent, 1212);
                    return;
                }
                return;
            case R.id.delete_button /* 2131362234 */:
                ((WorkoutRoutine) this.workoutModel.routines.get(groupPosition)).exercises.remove(childPosition);
                q7.d_2 wrapperAdapter = state.b;
                q7.c_2 translator = wrapperAdapter.z;
                // Repacks as child << 32 | group. For example, group 2 and child 3 give
                // 0x0000000300000002.
                int removedPosition = translator.d((long) childPosition << 32 | groupPosition & 4294967295L);
                translator.h(groupPosition, childPosition);
                if (removedPosition != -1) {
                    wrapperAdapter.a.f(removedPosition, 1);
                }
                return;
            case R.id.show_exercise_button /* 2131362235 */:
                FragmentVideoBinding detailBinding = this.activityHolder;
                if (detailBinding != null) {
                    // actionId is used as an index into the activity's exercises list.
                    int actionId = this.workoutModel.getExercise(groupPosition, childPosition).actionId;
                    CustomMyWorkoutActivity detailActivity = (CustomMyWorkoutActivity) detailBinding.host;
                    Intent detailIntent = new Intent(detailActivity, (Class<?>) ExerciseDetailActivity.class);
                    Bundle detailBundle = new Bundle();
                    detailBundle.putParcelable("ExerciseObject", (Parcelable) detailActivity.exercises.get(actionId));
                    detailIntent.putExtras(detailBundle);
                    detailActivity.startActivity(detailIntent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Moves an exercise and does nothing when source and target are the same. toItem is an index
     * into the list after the removal. A move to another group takes the target routine's counter
     * as its index and increments it. A move within a group keeps the old index.
     */
    public final void moveExercise(int fromGroup, int fromItem, int toGroup, int toItem) {
        WorkoutPlan model = this.workoutModel;
        model.getClass();
        if (fromGroup != toGroup || fromItem != toItem) {
            WorkoutRoutine fromRoutine = (WorkoutRoutine) model.routines.get(fromGroup);
            WorkoutRoutine toRoutine = (WorkoutRoutine) model.routines.get(toGroup);
            WorkoutRoutine.RoutineExercise exercise = fromRoutine.exercises.remove(fromItem);
            if (toGroup != fromGroup) {
                exercise.index = toRoutine.counter++;
            }
            toRoutine.exercises.add(toItem, exercise);
        }
    }
}
