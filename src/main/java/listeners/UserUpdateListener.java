package listeners;

import com.google.firebase.auth.FirebaseUser;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;

/**
 * What the backup preference's account button acts on: the settings screen (owner) and the
 * signed-in user (target, null when nobody is signed in). Kind 0 is set when the screen is built,
 * kind 1 after the sign-in state changed; a tap with a user logs out (ActionClickListener 10).
 */
public final class UserUpdateListener {

    public final SettingFragment owner;

    public final FirebaseUser target;

    public final int kind;

    public UserUpdateListener(SettingFragment owner, FirebaseUser target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }
}
