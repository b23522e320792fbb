package app.dialog;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;

/**
 * Buttons of the sign-out confirmation: kind 0 signs the user out, shows the signed-out settings
 * and closes the profile sheet;
 * kind 1 only closes the confirmation.
 */
public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final ProfileFragment owner;
    public final int kind;

    public ProfileDialogListener(ProfileFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            FirebaseAuth.getInstance().signOut();
            // The settings screen that opened the sheet shows the signed-out state.
            androidx.fragment.app.Fragment settings = owner.getParentFragmentManager().getPrimaryNavigationFragment();
            if (settings instanceof SettingFragment) {
                ((SettingFragment) settings).updateBackupState(null);
            }
            owner.p0();
        }
        dialog.dismiss();
    }
}
