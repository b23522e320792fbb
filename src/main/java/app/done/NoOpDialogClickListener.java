/*
 * Dialog button listener whose kind only chooses which activity constant is read; neither branch
 * changes state or calls anything else.
 */
package app.done;

import android.content.DialogInterface;

import com.talnotec.homeworkouts.activity.ui.food.LogMealActivity;
import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogClickListener(int i) {
        kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 reads MyWorkoutActivity's constant; any other kind reads LogMealActivity's.
        switch (kind) {
            case 0:
                int i2 = MyWorkoutActivity.DEFAULT_STATE;
                return;
            default:
                int i3 = LogMealActivity.defaultOption;
                return;
        }
    }
}
