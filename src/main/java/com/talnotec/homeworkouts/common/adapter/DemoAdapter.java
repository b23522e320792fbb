/*
 * Lists the actions of the current day of a PlanSession in a RecyclerView, one row per action,
 * showing the exercise image, its name and either an mm:ss time or an xN repetition count. The
 * PlanSession is shared state: rows read actions and exercises from it, and deleting a row removes
 * the action from the session's current WorkoutDay directly. Two flags steer binding:
 * placeholderMode draws numbered loading rows, and editMode shows the drag handle and the delete
 * button. Row clicks open an edit dialog on the PreviewActivity passed as listener, or open the
 * exercise detail screen.
 */
package com.talnotec.homeworkouts.common.adapter;

import dragdrop.DragListener;
import dragdrop.ItemTouchAdapter;
import dragdrop.ItemTouchViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ExerciseDetailActivity;
import com.talnotec.homeworkouts.activity.PreviewActivity;
import com.talnotec.homeworkouts.customui.DialogEditWorkout;

import model.Exercise;
import model.WorkoutDay;

import prefs.AppPreferences;

import l3.y_2;

import u3.g_2;

import session.PlanSession;

public final class DemoAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public interface ItemActionListener {

    }

    /**
     * The row count and every lookup by position go through this session, so replacing it changes
     * what each position refers to.
     */
    public PlanSession workout;
    public final DragListener day;
    /**
     * When true, rows show a loading image and a numbered label instead of real data, and the
     * editMode branch is not applied.
     */
    public boolean placeholderMode;


    public Context context;
    public boolean editMode;
    public ItemActionListener listener;

    public DemoAdapter(Context context, DragListener day, ItemActionListener listener, PlanSession workout) {
        this.workout = workout;
        this.day = day;
        this.placeholderMode = false;
        this.context = context;
        AppPreferences.getInstance(context);
        editMode = false;
        this.listener = listener;
    }


    @Override
    public final int getItemCount() {
        return workout.getActionCount();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        final DemoViewHolder demoViewHolder = (DemoViewHolder) holder;

        // Position i maps straight to the i-th action of the session, and that action's exerciseId
        // is then resolved to the Exercise that is shown.
        final WorkoutDay.DayAction action = workout.getAction(i);


        Exercise exercise = workout.getExercise(action.exerciseId);

        if (placeholderMode) {
            Glide.with(demoViewHolder.itemView)
                    .load(R.drawable.ic_loading)
                    .into(demoViewHolder.mDemoExercise);
            // The label is 1-based, so position 0 shows "Exercise 1".
            demoViewHolder.mExerciseName.setText("Exercise "+(i+1));
        } else {
            g_2 requestOptions = new g_2();
            requestOptions = (g_2) requestOptions.b();
            requestOptions.q(new y_2(30), true);
            demoViewHolder.mExerciseName.setText(exercise.name);
            // An exercise whose type contains "s" is timed: amount is a number of seconds shown as
            // mm:ss, so 95 gives 01:35. Any other type shows the amount as a repetition count, so
            // 12 gives x12.
            if (exercise.type.contains("s")) {
                int seconds = action.amount % 60;
                int minutes = action.amount / 60;
                demoViewHolder.mReps.setText(String.format("%02d:%02d", minutes, seconds));
            } else {
                demoViewHolder.mReps.setText("x" + action.amount);

            }
            String drawable_location = "file:///android_asset/exercises/" + exercise.image + ".jpg";
            Glide.with(demoViewHolder.itemView)
                    .load(Uri.parse(drawable_location))
                    .into(demoViewHolder.mDemoExercise);
            // A new touch listener is set on every bind, so a recycled holder always drags with
            // its current adapter and holder.
            demoViewHolder.mDragHandle.setOnTouchListener(new DragHandleTouchListener(this, demoViewHolder));

            //Edit Mode
            if (editMode) {
                demoViewHolder.mDragHandle.setVisibility(View.VISIBLE);
                demoViewHolder.mDelete.setVisibility(View.VISIBLE);
            } else {
                demoViewHolder.mDragHandle.setVisibility(View.GONE);
                demoViewHolder.mDelete.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public final RecyclerView.ViewHolder h0(int i, RecyclerView recyclerView) {
        // The row is inflated with no parent, so the root layout's layout_ attributes are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.demo_item_layout, null);
        return new DemoViewHolder(view);
    }

    /**
     * The holder is an inner class so that its click handler can read the adapter's editMode,
     * listener, workout and context.
     */
    public class DemoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.container)
        public View mContainer;

        @BindView(R.id.img_delete)
        public ImageView mDelete;

        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;

        @BindView(R.id.drag_handle)
        public ImageView mDragHandle;

        @BindView(R.id.txt_my_workout_name)
        public TextView mExerciseName;

        @BindView(R.id.txt_exercise_time)
        public TextView mReps;


        public DemoViewHolder(final View view) {
            super(view);
            ButterKnife.a(view, this);
        }


        /**
         * Resets the gray background that onItemSelected sets.
         */
        @Override
        public final void onItemClear() {
            super.itemView.setBackgroundColor(Color.TRANSPARENT);
        }


        @Override
        public final void onItemSelected() {
            super.itemView.setBackgroundColor(Color.GRAY);
        }

        @OnClick
        public void onClick(View v) {
            // A click that arrives while r() returns NO_POSITION is ignored, so none of the
            // lookups below run with that value.
            if (r() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.container:
                    // Tapping a row edits it only in edit mode. The listener is cast to
                    // PreviewActivity, so it must be one, or a ClassCastException follows.
                    // editIndex records which position is being edited, and the action is handed
                    // to the dialog under the "ACTION" key.
                    if (editMode) {
                        if (listener != null) {
                            final int adapterPosition = r();
                            final WorkoutDay.DayAction action = workout.getAction(r());

                            final PreviewActivity previewActivity = ((PreviewActivity) listener);
                            previewActivity.editIndex = adapterPosition;
                            DialogEditWorkout editWorkout = new DialogEditWorkout();
                            Bundle arguments = new Bundle();
                            arguments.putParcelable("ACTION", action);
                            editWorkout.H0(arguments);
                            editWorkout.U0(previewActivity.B0(), "ACTION_EDITOR");
                        }
                    }
                    break;
                case R.id.img_detail:
                    // The exercise is passed as a Parcelable under "ExerciseObject". The detail
                    // activity is started from the adapter's context, and only when a listener is
                    // set.
                    WorkoutDay.DayAction action = workout.getAction(r());
                    Exercise exercise = workout.getExercise(action.exerciseId);
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ExerciseObject", exercise);
                        Intent intent = new Intent(context, ExerciseDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.img_delete:
                    // The last remaining action cannot be deleted, so the day always keeps at
                    // least one. Otherwise the action is removed directly from the actions list of
                    // the WorkoutDay at dayIndex in the session's dayList.
                    if (workout.getActionCount() > 1) {
                        ((WorkoutDay) workout.dayList.get(workout.dayIndex)).actions.remove(r());
                        // update the list after removing the exercise
                        DemoAdapter.this.w.f(r(), 1);
                    } else {
                        Toast.makeText(context, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

    }


}
