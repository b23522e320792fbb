package goal;

import android.widget.NumberPicker;

import com.talnotec.homeworkouts.activity.ui.weekgoal.SetGoalActivity;

/**
 * Keeps SetGoalActivity's choice as the pickers turn: kind 0 the weekly goal, kind 1 the first day.
 */
public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final SetGoalActivity activity;

    public final int kind;

    public ValueChangeListener(SetGoalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (kind == 0) {
            activity.goalOfWeek = newVal;
        } else {
            activity.firstDayOfWeek = newVal;
        }
    }
}
