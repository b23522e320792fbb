/*
 * Handles the profile sheet's button clicks, with the behaviour chosen by the kind fixed at
 * construction. Kind 1 opens a log-out confirmation whose buttons get ProfileDialogListener
 * instances of kinds 0 and 1; every other kind calls p0 on the owning ProfileFragment.
 */
package app.dialog;

import android.view.View;
import com.talnotec.homeworkouts.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment owner;

    public ActionClickListener(ProfileFragment profileFragment, int i10) {
        this.kind = i10;
        this.owner = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.owner;
        // ProfileFragment wires kinds 0, 1 and 2, and kind 2 falls through to default, so it
        // behaves exactly like kind 0.
        switch (this.kind) {
            case 0:
                profileFragment.p0();
                return;
            case 1:
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(profileFragment.x());
                String message = profileFragment.D(R.string.confirm_log_out);
                // Dialog message
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(profileFragment.D(R.string.log_out), new ProfileDialogListener(profileFragment, 0));
                dialogBuilder.setNegativeButton(profileFragment.D(R.string.cancel), new ProfileDialogListener(profileFragment, 1));
                // The builder shows the dialog at once and no reference to it is kept here.
                dialogBuilder.show();
                return;
            default:
                profileFragment.p0();
                return;
        }
    }
}
