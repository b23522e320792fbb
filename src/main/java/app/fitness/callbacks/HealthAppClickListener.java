/*
 * Handles clicks for a BindingFragment. Type 0 only calls q0(false, false). Any other type opens
 * the Health Connect app, or its store page if it has no launch intent, and then calls q0(false,
 * false).
 */
package app.fitness.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public final class HealthAppClickListener implements View.OnClickListener {
    public final int type;

    public final BindingFragment host;

    public HealthAppClickListener(BindingFragment baseFragmentIntro, int i) {
        this.type = i;
        this.host = baseFragmentIntro;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.host.q0(false, false);
                return;
            default:
                BindingFragment baseFragmentIntro = this.host;
                // With a null context, packageManager stays null, so the launch intent is null and
                // control goes to the store branch.
                Context context = baseFragmentIntro.x();
                PackageManager packageManager = null;
                if (context != null) {
                    packageManager = context.getPackageManager();
                }
                Intent launchIntentForPackage = packageManager != null ? packageManager.getLaunchIntentForPackage("com.google.android.apps.healthdata") : null;
                if (launchIntentForPackage != null) {
                    try {
                        // Exceptions from n0 are caught and printed here, so q0 below still runs.
                        baseFragmentIntro.n0(launchIntentForPackage);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Not installed: try the Play Store app first, then the web store page
                    try {
                        baseFragmentIntro.n0(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.healthdata")));
                    } catch (Exception e2) {
                        // If the market URI cannot be handled, the https store page is tried; a
                        // second failure is printed and swallowed.
                        try {
                            baseFragmentIntro.n0(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")));
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                // Reached on every non-zero path, whichever intent was tried and whether it
                // succeeded.
                baseFragmentIntro.q0(false, false);
                return;
        }
    }
}
