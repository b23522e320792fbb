/*
 * Runs when the add-workout dialog appears and replaces its positive button's click handling with
 * AddCustomWorkoutClickListener, passing the same name field, day picker, activity and dialog.
 * AlertDialog creates its buttons only when shown, so getButton is called in onShow. The
 * replacement also stops the automatic dismiss, which lets the new listener keep the dialog open
 * when the name is empty.
 */
package app.done;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;

public final class WorkoutDialogShowListener implements DialogInterface.OnShowListener {
    public final MyWorkoutActivity activity;
    public final AlertDialog binding;
    public final NumberPicker countPicker;
    public final EditText nameInput;

    public WorkoutDialogShowListener(EditText editText, NumberPicker numberPicker, MyWorkoutActivity myWorkoutActivity, AlertDialog baseDialog) {
        activity = myWorkoutActivity;
        binding = baseDialog;
        countPicker = numberPicker;
        nameInput = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = MyWorkoutActivity.DEFAULT_STATE;
        MyWorkoutActivity myWorkoutActivity = activity;
        myWorkoutActivity.getClass();
        AlertDialog dialog = binding;
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new AddCustomWorkoutClickListener(nameInput, countPicker, myWorkoutActivity, dialog));
    }
}
