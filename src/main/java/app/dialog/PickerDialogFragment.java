/*
 * Dialog fragment for setting a routine exercise's time with a NumberPicker limited to 3 through
 * 300. N requires the context to implement ActionListener and keeps it until S clears it. r0 reads
 * the exercise from the ACTION argument, and P binds two buttons and the picker. a0 loads
 * action.time into the picker and lets PickerChangeListener write changes back into that same
 * action object. Both buttons get an ActionClickListener with code 11.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import helper.AdsHelper;
import app.clicks.ActionClickListener;
import app.recipe.query.DialogBinding;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

public class PickerDialogFragment extends y0.l_2 {
    public DialogBinding binding;
    public WorkoutRoutine.RoutineExercise action;
    public ActionListener listener;

    @Override
    public final void R() {
        Dialog dialog = this.C0;
        if (dialog != null && this.C()) {
            dialog.setDismissMessage(null);
        }
        super.R();
    }

    @Override
    public final void N(Context context) {
        super.N(context);
        if (context instanceof ActionListener) {
            this.listener = (ActionListener) context;
            return;
        }
        // The method either stores the listener or throws here, so it never returns normally with
        // listener left unset.
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final Dialog r0(Bundle bundle) {
        Dialog dialog = super.r0(bundle);
        dialog.getWindow().requestFeature(1);
        Bundle arguments = this.z;
        // Without an arguments bundle, action stays null and a0's read of action.time throws
        // NullPointerException.
        if (arguments != null) {
            this.action = (WorkoutRoutine.RoutineExercise) arguments.getParcelable("ACTION");
        }
        AdsHelper.getInstance(this.x());
        return dialog;
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup group) {
        View view = this.y().inflate(R.layout.dialog_my_workout_reps_layout, null, false);
        int missingId = R.id.dialogDone;
        Button button = (Button) l9.b_2.n(view, R.id.dialogDone);
        if (button != null) {
            missingId = R.id.dialogRemove;
            Button button2 = (Button) l9.b_2.n(view, R.id.next_btn);
            if (button2 != null) {
                missingId = R.id.picker;
                NumberPicker numberPicker = (NumberPicker) l9.b_2.n(view, R.id.picker);
                if (numberPicker != null) {
                    LinearLayout layout = (LinearLayout) view;
                    // a0 uses binding.second and third as buttons and fourth as the picker, which
                    // matches this argument order.
                    this.binding = new DialogBinding(layout, button, button2, numberPicker, 20);
                    return layout;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void S() {
        super.S();
        this.listener = null;
    }

    /**
     * The range is set before setValue, so the stored time is applied against 3 to 300. The change
     * listener is attached last, so only later changes write to action.time.
     */
    @Override
    public final void a0(Bundle bundle, View view) {
        ((NumberPicker) this.binding.fourth).setMaxValue(300);
        ((NumberPicker) this.binding.fourth).setMinValue(3);
        ((NumberPicker) this.binding.fourth).setValue(this.action.time);
        ((NumberPicker) this.binding.fourth).setOnValueChangedListener(new PickerChangeListener(this));
        ((Button) this.binding.third).setOnClickListener(new ActionClickListener(this, 11));
        ((Button) this.binding.second).setOnClickListener(new ActionClickListener(this, 11));
    }
}
