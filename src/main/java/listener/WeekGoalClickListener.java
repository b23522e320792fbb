package listener;

import android.content.Intent;
import android.view.View;

import com.talnotec.homeworkouts.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;

/**
 * Taps on the week card. Kinds 0 and 2 (the goal labels) open SetGoalActivity for request 999,
 * whose OK result rebuilds the week; kinds 1 and 3 (the week layout and the day strip) open the
 * workout history.
 */
public final class WeekGoalClickListener implements View.OnClickListener {

    public final WeekGoalFragment fragment;

    public final int kind;

    public WeekGoalClickListener(WeekGoalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 2:
                fragment.startActivityForResult(new Intent(fragment.v(), SetGoalActivity.class), 999);
                break;
            default:
                fragment.openHistory();
                break;
        }
    }
}
