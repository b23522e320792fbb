/*
 * Editor adapter backed by workoutModel.routines: each WorkoutRoutine is a group and its exercises
 * list holds the children. Holders created here route their buttons to this object's onClick.
 * onClick maps the tapped view to group and child positions through selectionState, then edits,
 * adds, deletes or opens an exercise. For editing, adding and opening it reaches the activity
 * through activityHolder.host. Child drags call moveExercise, which changes the model directly.
 * Groups never drag or drop, and onCheckCanExpandOrCollapseGroup returns false. workoutModel,
 * selectionState and items must be set before the list is shown.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import bindings.FragmentVideoBinding;
import app.dialog.PickerDialogFragment;
import routine.RoutineHolder;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.SelectExerciseActivity;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;

/**
 * Handles clicks on rows of an editable grouped workout list. Each click is resolved to a group
 * and child position before dispatch.
 * The list: one group row per day (CompactHolder, layout item_custom_day, with an add button) and
 * one child row per exercise of that day (DetailHolder, layout item_custom_exercise, with edit,
 * details and delete buttons and a drag handle). Exercises can be dragged within and between days.
 */
public final class WorkoutItemActions extends AbstractExpandableItemAdapter<CompactHolder, DetailHolder>
        implements ExpandableDraggableItemAdapter<CompactHolder, DetailHolder>, View.OnClickListener {
    /**
     * When true, the action button opens no editor; the add, delete and details buttons do not
     * check it.
     */
    public boolean locked;
    /**
     * Source of every count, id and bound value; moves and deletes change it in place.
     */
    public RoutineHolder workoutModel;
    /**
     * Turns flat positions into packed group/child positions in onClick and receives the delete
     * notifications.
     */
    public RecyclerViewExpandableItemManager selectionState;
    /**
     * Its host is cast to CustomMyWorkoutActivity; when it is null, edit, add and details taps do
     * nothing.
     */
    public FragmentVideoBinding activityHolder;
    /**
     * Exercise catalog indexed by RoutineExercise.actionId when binding children.
     */
    public ArrayList items;
    public CustomMyWorkoutActivity activity;

    @Override
    public final void onClick(View view) {
        // The tapped view is a button nested inside a row, so the containing row view is found
        // first.
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(view);
        View itemView = recyclerView.findContainingItemView(view);
        int adapterPosition = ((itemView == null ? null : recyclerView.getChildViewHolder(itemView)).getAdapterPosition());
        // -1 is RecyclerView.NO_POSITION: the row is not currently bound to a position, so the tap
        // is dropped.
        if (adapterPosition == -1) {
            return;
        }
        // Converts the position to one relative to this adapter through any wrapping adapters
        // before unpacking.
        int flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, adapterPosition);
        RecyclerViewExpandableItemManager state = this.selectionState;
        long packedPosition = state.getExpandablePosition(flatPosition);
        // Low 32 bits hold the group position, high 32 bits the child position.
        int groupPosition = (int) (packedPosition & 4294967295L);
        // E.g. packed 0x0000000200000001 gives group 1, child 2.
        int childPosition = (int) (packedPosition >>> 32);
        switch (view.getId()) {
            // Edit: the activity's groupIndex and itemIndex are set and the exercise goes into a
            // PickerDialogFragment bundle under ACTION, with the tag ACTION_EDITOR.
            case R.id.action_button:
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
                        pickerDialogFragment.v0(editActivity.getSupportFragmentManager(), "ACTION_EDITOR");
                        return;
                    }
                    return;
                }
                return;
            // Add: the day's index is stored in dayIndex, then SelectExerciseActivity starts with
            // the activity's extras and request code 1212, so the result returns to the activity.
            case R.id.add_button:
                FragmentVideoBinding addBinding = this.activityHolder;
                if (addBinding != null) {
                    CustomMyWorkoutActivity addActivity = (CustomMyWorkoutActivity) addBinding.host;
                    addActivity.dayIndex = groupPosition;
                    Intent intent = new Intent(addActivity, (Class<?>) SelectExerciseActivity.class);
                    intent.putExtras(addActivity.extras);
                    addActivity.startActivityForResult(intent, 1212);
                    return;
                }
                return;
            // Delete: the model changes first, then the removal and the group change are notified,
            // so the day row rebinds its exercise count.
            case R.id.delete_button:
                ((WorkoutRoutine) this.workoutModel.routines.get(groupPosition)).exercises.remove(childPosition);
                // The expandable wrapper updates its positions and notifies the removed row.
                state.notifyChildItemRemoved(groupPosition, childPosition);
                state.notifyGroupItemChanged(groupPosition);
                return;
            // Details: actionId picks the entry in the activity's exercises list, sent under
            // ExerciseObject to ExerciseDetailActivity.
            case R.id.show_exercise_button:
                FragmentVideoBinding detailBinding = this.activityHolder;
                if (detailBinding != null) {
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
     * Moves an exercise within a day or to another day; a call with the same source and target
     * does nothing. The removal happens before the insertion, so within a day toItem counts
     * positions after the removal: moving 0 to 2 in [A, B, C] gives [B, C, A]. The index is
     * reassigned only when the day changes.
     */
    public final void moveExercise(int fromGroup, int fromItem, int toGroup, int toItem) {
        RoutineHolder model = this.workoutModel;
        // Throws NullPointerException at once when workoutModel is unset.
        model.getClass();
        if (fromGroup != toGroup || fromItem != toItem) {
            WorkoutRoutine fromRoutine = (WorkoutRoutine) model.routines.get(fromGroup);
            WorkoutRoutine toRoutine = (WorkoutRoutine) model.routines.get(toGroup);
            WorkoutRoutine.RoutineExercise exercise = fromRoutine.exercises.remove(fromItem);
            if (toGroup != fromGroup) {
                // Post-increment: with counter 5 the exercise takes index 5 and the counter
                // becomes 6, keeping child ids distinct within the target day.
                exercise.index = toRoutine.counter++;
            }
            toRoutine.exercises.add(toItem, exercise);
        }
    }

    private WorkoutRoutine routine(int groupPosition) {
        return (WorkoutRoutine) this.workoutModel.routines.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.workoutModel.routines.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return routine(groupPosition).exercises.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions; days never move because group drags are refused.
        return groupPosition;
    }

    /** A day's exercises keep distinct indexes (taken from the day's counter), moves included. */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return routine(groupPosition).exercises.get(childPosition).index;
    }

    @Override
    public CompactHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false);
        CompactHolder holder = new CompactHolder(view);
        holder.titleText = view.findViewById(R.id.day_title);
        holder.subtitleText = view.findViewById(R.id.day_subtitle);
        // The add button is kept in the thumbnail field; onClick recognises it by R.id.add_button.
        holder.thumbnail = view.findViewById(R.id.add_button);
        holder.thumbnail.setOnClickListener(this);
        return holder;
    }

    @Override
    public DetailHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_exercise, parent, false);
        DetailHolder holder = new DetailHolder(view);
        holder.titleText = view.findViewById(R.id.action_name);
        holder.subtitleText = view.findViewById(R.id.action_detail);
        // The drag handle whose bounds onCheckChildCanStartDrag tests.
        holder.secondaryThumbnail = view.findViewById(R.id.move_button);
        holder.thumbnail = view.findViewById(R.id.show_exercise_button);
        holder.extraView = view.findViewById(R.id.delete_button);
        // All three buttons share this listener; onClick tells them apart by view id.
        holder.actionButton.setOnClickListener(this);
        holder.thumbnail.setOnClickListener(this);
        holder.extraView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(CompactHolder holder, int groupPosition, int viewType) {
        WorkoutRoutine day = routine(groupPosition);
        holder.index = groupPosition;
        holder.titleText.setText(day.name);
        // Shows the day's exercise count, e.g. "3"; delete notifies a group change, so this text
        // is rebound.
        holder.subtitleText.setText(String.valueOf(day.exercises.size()));
    }

    @Override
    public void onBindChildViewHolder(DetailHolder holder, int groupPosition, int childPosition, int viewType) {
        WorkoutRoutine.RoutineExercise routineExercise = routine(groupPosition).exercises.get(childPosition);
        // actionId must be a valid index into items, or get throws.
        Exercise exercise = (Exercise) this.items.get(routineExercise.actionId);
        holder.index = childPosition;
        holder.titleText.setText(exercise.name);
        // Timed exercises (type containing "s") show mm:ss, the others a count such as "x12".
        if (exercise.type.contains("s")) {
            // E.g. 75 gives 01:15.
            holder.subtitleText.setText(String.format("%02d:%02d", routineExercise.time / 60, routineExercise.time % 60));
        } else {
            holder.subtitleText.setText("x" + routineExercise.time);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CompactHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false keeps taps on a day row from expanding or collapsing it.
        return false;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(CompactHolder holder, int groupPosition, int x, int y) {
        // Day rows never start a drag.
        return false;
    }

    /** A drag starts only from the row's handle (x and y are relative to the row). */
    @Override
    public boolean onCheckChildCanStartDrag(DetailHolder holder, int groupPosition, int childPosition, int x, int y) {
        View handle = holder.secondaryThumbnail;
        int left = 0;
        int top = 0;
        // Sums each view's position and translation from the handle up to the holder's a view,
        // because x and y are relative to the row; a handle at left 10 inside a child at left 200
        // starts at 210.
        for (View v = handle; v != null && v != holder.a; v = (View) v.getParent()) {
            left += v.getLeft() + (int) v.getTranslationX();
            top += v.getTop() + (int) v.getTranslationY();
        }
        // Right and bottom edges are excluded, so x equal to left plus width is outside.
        return x >= left && x < left + handle.getWidth() && y >= top && y < top + handle.getHeight();
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(CompactHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(DetailHolder holder, int groupPosition, int childPosition) {
        // No range is given, so drops are limited only by onCheckChildCanDrop.
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The model changes as soon as the move is reported; onChildDragFinished does no further
        // work.
        moveExercise(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        // Any exercise may drop at any position, including in another day.
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
    }

    /** Redraws every row (notifyDataSetChanged), as the editor screen calls it after a change. */
    public final void e() {
        notifyDataSetChanged();
    }
}
