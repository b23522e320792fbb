package sync;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Settings' Health Connect sync dialog. Health Connect is not part of this build, so the dialog
 * only says that it is not available; the sync switch stays off.
 */
public class HealthConnectDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Health Connect")
                .setMessage("Health Connect is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
