/*
 * Reacts to a dialog being dismissed in one of two ways, chosen by the type code given at
 * construction. Type 0 treats the target as a WorkoutActivity and refreshes whichever of its rest
 * and ready screens are attached. Any other type treats the target as a RecoverPasswordActivity
 * and calls C with -1 and an empty Intent.
 */
package app.done;

import app.ui.content.ReadyWorkoutFragment;

import app.ui.content.RestFragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

import androidx.fragment.app.FragmentActivity;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {

    /**
     * Selects the branch in onDismiss and must match the real class of target, because each branch
     * casts target and a mismatch throws ClassCastException.
     */
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    public DialogDismissHandler(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.appcompat.app.AppCompatActivity target = this.target;
        switch (this.type) {
            case 0:
                int i = WorkoutActivity.DEFAULT_INDEX;
                FragmentActivity hostActivity = (WorkoutActivity) target;
                hostActivity.getClass();
                try {
                    // The fragments are looked up by the tags "Rest" and "Ready". Either one can
                    // be absent, so each is null-checked and only the attached ones are refreshed.
                    RestFragment restFragment = (RestFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (restFragment != null) {
                        restFragment.resetUi();
                    }
                    ReadyWorkoutFragment readyWorkoutFragment = (ReadyWorkoutFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyWorkoutFragment != null) {
                        readyWorkoutFragment.updateVideoForMode();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int ignored = RecoverPasswordActivity.a0;
                // Every type other than 0 reaches this line, so that type is only valid with a
                // RecoverPasswordActivity target.
                RecoverPasswordActivity recoverPasswordActivity = (RecoverPasswordActivity) target;
                recoverPasswordActivity.C(-1, new Intent());
                return;
        }
    }
}
