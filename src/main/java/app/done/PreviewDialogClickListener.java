/*
 * Handles a preview dialog's buttons: kind 0 flags the activity for refresh and opens the system
 * Wi-Fi picker, and any other kind finishes the preview activity.
 */
package app.done;

import android.content.DialogInterface;
import android.content.Intent;

import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PreviewActivity activity;

    public PreviewDialogClickListener(PreviewActivity previewActivity, int i) {
        kind = i;
        activity = previewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreviewActivity previewActivity = activity;
        switch (kind) {
            case 0:
                // The flag is set before the attempt, so it stays set even when the Wi-Fi intent
                // cannot be started.
                previewActivity.pendingRefresh = true;
                try {
                    previewActivity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i2 = PreviewActivity.zero;
                previewActivity.finish();
                return;
        }
    }
}
