/*
 * Shows the user's workout plans as rows with a name, a progress bar and the number of days left,
 * and turns taps on a row into navigation. The caller fills workouts with WorkoutPlan objects and
 * sets listener. Progress comes from AppPreferences, which is created together with the context
 * each time a view holder is made. Tapping edit opens the plan editor, tapping delete asks for
 * confirmation, and tapping the row opens the week view or, for a one-day plan, the day itself.
 * Every branch casts listener to MyWorkoutActivity.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.MyWorkoutActivity;
import com.talnotec.homeworkouts.activity.PreviewActivity;
import com.talnotec.homeworkouts.activity.RestTimeActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;

import model.WorkoutDay;
import model.WorkoutPlan;

import listener.DeleteConfirmListener;

import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class MyWorkoutAdapter extends RecyclerView.Adapter {

    public interface WorkoutActionListener {

    }

    public Context context;
    /**
     * An untyped list whose entries are cast to WorkoutPlan on bind and on click, so any other
     * element type fails at those points.
     */
    public ArrayList workouts;
    public WorkoutActionListener listener;
    /**
     * Null until h0 has run, so onBindViewHolder depends on h0 having set both this and context
     * first.
     */
    public AppPreferences database;

    public MyWorkoutAdapter() {
        this.workouts = new ArrayList();
    }


    @Override
    public final int getItemCount() {
        return this.workouts.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyWorkoutViewHolder myWorkoutViewHolder =  (MyWorkoutViewHolder) holder;
        WorkoutPlan customWorkout = (WorkoutPlan) workouts.get(i);
        // Completed days fill the bar against totalDays, and the remainder is shown as days left.
        // For example, totalDays 30 with 12 completed gives progress 12 of 30 and a count of 18.
        int nextDay = database.getCompletedDays(customWorkout.id);

        myWorkoutViewHolder.mWorkoutName.setText(customWorkout.name);
        myWorkoutViewHolder.mProgress.setMax(customWorkout.totalDays);
        myWorkoutViewHolder.mProgress.setProgress(nextDay);
        String dayleft = context.getString(R.string.txt_day_left) + ": " + (customWorkout.totalDays -nextDay);
        myWorkoutViewHolder.mProgressCount.setText(dayleft);

    }

    @Override
    public final RecyclerView.ViewHolder h0(int i, RecyclerView recyclerView) {
        // context and database are replaced on every holder creation, using the RecyclerView's
        // context.
        this.context = recyclerView.getContext();
        this.database = new AppPreferences(this.context);
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.my_workout_item_layout, null);
        return (new MyWorkoutViewHolder(view));
    }

    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.plan_progressBar)
        public ProgressBar mProgress;

        @BindView(R.id.txt_plan_progress)
        public TextView mProgressCount;

        @BindView(R.id.txt_my_workout_name)
        public TextView mWorkoutName;

        public MyWorkoutViewHolder(final View view) {
            super(view);
            ButterKnife.a(view, this);

        }

        @OnClick
        public void onClick(View view) {
            // A click that arrives while r() returns NO_POSITION is ignored, so workouts.get never
            // receives that value.
            if (r() == RecyclerView.NO_POSITION) {
                return;
            }

            WorkoutPlan my_workout = (WorkoutPlan) workouts.get(r());

            switch (view.getId()) {
                case R.id.img_edit:
                    if (listener != null) {
                        MyWorkoutActivity myWorkoutActivity = ((MyWorkoutActivity)listener);
                        // The activity's mNeedsRefresh flag is set before the editor starts, and
                        // the editor receives the plan id under CUSTOM_ID.
                        myWorkoutActivity.mNeedsRefresh = true;
                        Intent intent2 = new Intent(myWorkoutActivity, CustomMyWorkoutActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("CUSTOM_ID", my_workout.id);
                        intent2.putExtras(bundle3);
                        myWorkoutActivity.startActivity(intent2);
                    }
                    break;
                case R.id.img_delete:
                    WorkoutActionListener workoutActionListener = listener;
                    if (workoutActionListener != null) {
                        MyWorkoutActivity myWorkoutActivity = ((MyWorkoutActivity)workoutActionListener);
                        final int customWorkoutId = my_workout.id;
                        AlertDialog.Builder builder = new AlertDialog.Builder(myWorkoutActivity);
                        // The message is the delete-confirmation text. The cancel label is passed
                        // with a null listener, and the OK label with a DeleteConfirmListener
                        // built from the activity and the plan id.
                        builder.a.d = myWorkoutActivity.getString(R.string.txt_delete_confirm);
                        builder.c(myWorkoutActivity.getString(android.R.string.cancel), null);
                        builder.d(myWorkoutActivity.getString(android.R.string.ok), new DeleteConfirmListener(myWorkoutActivity, customWorkoutId));
                        builder.h();
                    }
                    break;
                case R.id.container:
                    WorkoutActionListener workoutActionListener2 = listener;
                    if (workoutActionListener2 != null) {
                        MyWorkoutActivity myWorkoutActivity = ((MyWorkoutActivity)workoutActionListener2);
                        Intent intent = null;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", my_workout);
                        // A plan longer than one day goes to WeekActivity with the plan under
                        // "PLAN". A one-day plan goes to RestTimeActivity with DAY_NUMBER 1 if its
                        // day has no actions, and to PreviewActivity with DAY_NUMBER 0 otherwise.
                        // A plan with zero or negative totalDays starts nothing.
                        if  (my_workout.totalDays > 1) {
                            intent = new Intent(myWorkoutActivity, WeekActivity.class);
                        } else if (my_workout.totalDays == 1) {
                            List<WorkoutDay> days = myWorkoutActivity.mAppData.getDays(my_workout.dataKey);
                            // getDays must return at least one day for a one-day plan, because an
                            // empty list throws IndexOutOfBoundsException here.
                            WorkoutDay day = days.get(0);
                            int actionSize = day.actions.size();
                            myWorkoutActivity.mNeedsRefresh = true;
                            if (actionSize == 0) {
                                bundle.putInt("DAY_NUMBER", 1);
                                intent = new Intent(myWorkoutActivity, RestTimeActivity.class);
                            } else {
                                intent = new Intent(myWorkoutActivity, PreviewActivity.class);
                                bundle.putInt("DAY_NUMBER", 0);
                            }
                        } else {
                            return;
                        }
                        intent.putExtras(bundle);
                        myWorkoutActivity.startActivity(intent);
                    }
                    break;
            }

        }

    }
}
