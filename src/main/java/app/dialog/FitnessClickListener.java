/*
 * Handles clicks in the sign-in preview sheet according to the kind fixed at construction. Kind 0
 * only calls p0 on the fragment; any other kind first tries to start a Google-only sign-in flow
 * through the hosting FitnessActivity and then calls p0.
 */
package app.dialog;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.common.GoogleApiAvailability;
import app.user.UserUpdateCallback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

import java.util.Arrays;
import java.util.List;

public final class FitnessClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewHeaderFragment owner;

    public FitnessClickListener(PreviewHeaderFragment fragment, int i10) {
        this.kind = i10;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final PreviewHeaderFragment previewHeaderFragment = this.owner;
        switch (this.kind) {
            case 0:
                previewHeaderFragment.p0();
                return;
            default:
                UserUpdateCallback userUpdateCallback = previewHeaderFragment.callback;
                // The callback is null once the fragment's S override has run, and then sign-in is
                // skipped and only p0 is called.
                if (userUpdateCallback != null) {
                    // The cast sits outside the try, so the attached callback must really be a
                    // FitnessActivity.
                    final FitnessActivity activity = (FitnessActivity) userUpdateCallback;
                    try {
                        // Sign-in is only offered when Google Play services are available
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
                            // A single identity provider is configured, so the sign-in screen
                            // offers Google only.
                            List list = Arrays.asList(new AuthUI.IdpConfig[]{new AuthUI.IdpConfig.GoogleBuilder().build()});
                            AuthUI authUi = AuthUI.getInstance();
                            final AuthUI.SignInIntentBuilder intentBuilder = authUi.createSignInIntentBuilder();
                            intentBuilder.setAvailableProviders(list);
                            final Intent signInIntent = intentBuilder.build();
                            // The intent is launched through the activity's permissionLauncher,
                            // which handles whatever result comes back.
                            activity.permissionLauncher.launch(signInIntent);
                        } else {
                            Toast.makeText(activity, "Device not support!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                previewHeaderFragment.p0();
                return;
        }
    }
}
