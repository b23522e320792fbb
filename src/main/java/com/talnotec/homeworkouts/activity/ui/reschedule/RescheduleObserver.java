/*
 * Applies a value delivered through b to one of three targets chosen by mode. Mode 0 gives
 * RescheduleDoneFragment's adapter a new right-hand plan list. Mode 1 sets
 * RescheduleStartFragment's level and disables options. Any other mode routes ReschedulingActivity
 * by an integer status. The target's type must match the mode, since each branch casts it.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.util.Log;

import androidx.lifecycle.I_2;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.List;

public final class RescheduleObserver implements I_2 {
    public final Object target;
    public final int mode;

    public RescheduleObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void b(Object o) {
        switch (mode){
            case 0:
                List<WorkoutRoutine.RoutineExercise> plan = (List<WorkoutRoutine.RoutineExercise>) o;
                RescheduleDoneFragment realOwner0 = (RescheduleDoneFragment) target;
                // After rightPlans is replaced, notifyDataSetChanged redraws every row, and the
                // row count grows if the new list is longer than leftPlans.
                realOwner0.adapter.rightPlans = plan;
                realOwner0.adapter.notifyDataSetChanged();
                break;
            case 1:
                Integer integer = (Integer) o;
                RescheduleStartFragment realOwner1 = (RescheduleStartFragment) target;
                realOwner1.defaultDays = integer;
                realOwner1.binding.headerText.
                        setText(realOwner1.getString(R.string.txt_level_prefix) + " " + integer);
                // Children 0 and 1 are disabled below levels 3 and 2, children 3 and 2 above
                // levels 8 and 9. For example, level 2 disables only child 0, level 1 disables
                // children 0 and 1, and level 10 disables children 3 and 2. Nothing is re-enabled
                // here, so a later value keeps any child already disabled.
                if (integer < 3)
                    realOwner1.binding.optionsGroup.
                            getChildAt(0).setEnabled(false);
                if (integer < 2) realOwner1.binding.optionsGroup.getChildAt(1).setEnabled(false);
                if (integer > 8) realOwner1.binding.optionsGroup.getChildAt(3).setEnabled(false);
                if (integer > 9) realOwner1.binding.optionsGroup.getChildAt(2).setEnabled(false);
                break;
            default:
                Integer status = (Integer) o;
                int state = ReschedulingActivity.DEFAULT_STATE;
                ReschedulingActivity activity = (ReschedulingActivity) target;
                int flag = status;
                // Status 1 goes to the done screen and 2 or 3 to the error screen; any other
                // value, such as 0, navigates nowhere.
                if (flag != 1) {
                    if (flag == 2 || flag == 3) {
                        Log.d("HAHA", "Reschedule ads = null");
                        activity.uiHelper.navigate(R.id.action_processing_to_error, null);
                    }
                } else {
                    activity.uiHelper.navigate(R.id.action_processing_to_done, null);
                }
                break;
        }

    }
}
