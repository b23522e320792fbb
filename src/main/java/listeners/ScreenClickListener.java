package listeners;

import android.view.View;

import app.dialog.ExerciseTabsDialog;

/**
 * Click on the exercise-details dialog's close button (kind 2): closes the dialog. Kind 6: the
 * reschedule survey's Done (on to the level choice); kind 7: the reschedule error screen (close).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((ExerciseTabsDialog) target).dismiss();
        } else if (kind == 6) {
            // Reschedule survey answered: on to the choice of the new level.
            androidx.navigation.Navigation.findNavController(view).navigate(com.talnotec.homeworkouts.R.id.action_survey_to_start);
        } else if (kind == 7) {
            // Reschedule error screen: leave the reschedule flow.
            ((androidx.fragment.app.Fragment) target).requireActivity().finish();
        }
    }
}
