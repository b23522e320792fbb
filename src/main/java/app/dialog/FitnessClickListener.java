package app.dialog;

import app.ads.AdHelper;
import app.user.UserUpdateCallback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

import java.util.Arrays;
import java.util.List;

/**
 * One listener class serves two buttons of PreviewHeaderFragment. Kind 0 only closes; any other
 * kind tries to start sign-in and then closes.
 */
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
                // Sign-in needs the host to be a FitnessActivity. Once the callback is cleared,
                // the click skips straight to closing.
                UserUpdateCallback userUpdateCallback = previewHeaderFragment.callback;
                if (userUpdateCallback != null) {
                    final FitnessActivity activity = (FitnessActivity) userUpdateCallback;
                    try {
                        // Sign-in is only offered when Google Play services are available
                        if (g4.f_2.e.d(activity, g4.g.a) == 0) {
                            // The sign-in screen offers a single provider, built for "google.com".
                            List list = Arrays.asList(new E2.b_2[]{new AdHelper("google.com").build()});
                            E2.d_2 authUi = E2.d_2.a(w5.h_2.e());
                            final E2.c_2 intentBuilder = new E2.c_2(authUi);
                            intentBuilder.b(list);
                            final Intent signInIntent = intentBuilder.a();
                            activity.permissionLauncher.d0(signInIntent);
                        } else {
                            Toast.makeText(activity, "Device not support!", 0).show();
                        }
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                // Runs whether sign-in was launched, refused or failed.
                previewHeaderFragment.p0();
                return;
        }
    }
}
