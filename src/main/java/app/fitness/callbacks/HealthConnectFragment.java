package app.fitness.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.homeworkouts.R;

/**
 * Settings' Health Connect sync dialog: Cancel closes it (HealthAppLinkListener kind 0), the other
 * button opens Health Connect, or its store page when it is not installed (kind 1). The sync switch
 * stays off.
 */
public class HealthConnectFragment extends y0.l_2 {

    @Override
    public Dialog r0(Bundle savedInstanceState) {
        return new AlertDialog.Builder(x())
                .setTitle(R.string.health_connect)
                .setMessage(R.string.health_connect_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.health_connect_open, null)
                .create();
    }

    /** The buttons exist once the dialog shows; their listeners take the place of the closing ones. */
    @Override
    public void Y() {
        AlertDialog dialog = (AlertDialog) C0;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new HealthAppLinkListener(this, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new HealthAppLinkListener(this, 1));
    }
}
