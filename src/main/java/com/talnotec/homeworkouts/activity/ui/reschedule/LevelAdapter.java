/*
 * Shows two plan lists side by side in a RecyclerView, one row per index. leftPlans and rightPlans
 * are read by position, and each entry's actionId indexes levels to give the exercise name and
 * formatted value. All three lists must be set before the first bind. RescheduleObserver mode 0
 * replaces rightPlans and refreshes the whole list.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.a0_2;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public final class LevelAdapter extends RecyclerAdapter {
    public ArrayList levels;
    public List leftPlans;
    public List rightPlans;

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = a0_2.f(parent, R.layout.row_level, parent, false);
        LevelViewHolder vh = new LevelViewHolder(v);
        // The row's four TextViews are looked up once here and kept on the holder, so binding only
        // sets text.
        vh.leftTitle = v.findViewById(R.id.txt_level_left_title);
        vh.rightTitle = v.findViewById(R.id.txt_level_right_title);
        vh.leftValue = v.findViewById(R.id.txt_level_left_value);
        vh.rightValue = v.findViewById(R.id.txt_level_right_value);

        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        LevelViewHolder vh = (LevelViewHolder) holder;
        // Rows past the end of a shorter list get empty strings. This matters because a recycled
        // holder still shows text from its previous row.
        if (position < leftPlans.size()) {
            WorkoutRoutine.RoutineExercise routine0 = (WorkoutRoutine.RoutineExercise) leftPlans.get(position);
            // actionId is used as an index into levels, so it must be within the size of levels.
            Exercise exercise0 = (Exercise) levels.get(routine0.actionId);
            vh.leftTitle.setText(exercise0.name);
            vh.leftValue.setText(exercise0.formatValue(routine0.time));
        } else {
            vh.leftTitle.setText("");
            vh.leftValue.setText("");
        }
        if (position < rightPlans.size()) {
            WorkoutRoutine.RoutineExercise routine1 = (WorkoutRoutine.RoutineExercise) rightPlans.get(position);
            Exercise exercise1 = (Exercise) levels.get(routine1.actionId);
            vh.rightTitle.setText(exercise1.name);
            vh.rightValue.setText(exercise1.formatValue(routine1.time));
        } else {
            vh.rightTitle.setText("");
            vh.rightValue.setText("");
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is the longer list's length. For example, 5 left and 7 right entries give
        // 7 rows, with rows 5 and 6 blank on the left.
        return Math.max(leftPlans.size(), rightPlans.size());
    }
}
