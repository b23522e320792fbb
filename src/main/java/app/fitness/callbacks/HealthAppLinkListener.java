/*
 * Handles clicks for a HealthConnectFragment. Type 0 calls p0(). Any other type opens the Health
 * Connect app, or its store page if it has no launch intent, and then returns with nothing else
 * called.
 */
package app.fitness.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public final class HealthAppLinkListener implements View.OnClickListener {
    public final int type;

    public final HealthConnectFragment host;

    public HealthAppLinkListener(HealthConnectFragment baseFragment, int i) {
        this.type = i;
        this.host = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.host.p0();
                return;
            default:
                // Storing host in a y0.l_2 variable compiles only because HealthConnectFragment is
                // a subtype of y0.l_2.
                y0.l_2 baseFragment = this.host;
                // A null context leads to a null launch intent and the store branch below.
                Context context = baseFragment.x();
                PackageManager packageManager = null;
                if (context != null) {
                    packageManager = context.getPackageManager();
                }
                Intent launchIntentForPackage = packageManager != null ? packageManager.getLaunchIntentForPackage("com.google.android.apps.healthdata") : null;
                if (launchIntentForPackage != null) {
                    try {
                        // A failure here is printed and not retried through the store links.
                        baseFragment.n0(launchIntentForPackage);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Not installed: try the Play Store app first, then the web store page
                    try {
                        baseFragment.n0(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.healthdata")));
                    } catch (Exception e2) {
                        // The web page is the fallback when the market URI throws; a second
                        // exception is only printed.
                        try {
                            baseFragment.n0(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")));
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
