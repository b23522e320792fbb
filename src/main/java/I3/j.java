package I3;

import android.content.DialogInterface;

import app.dialog.UnlockTrainingDialog;

import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

/**
 * Cancel (back key) of UnlockTrainingDialog, kind 1: the locked workout cannot be opened, so the
 * preview is left as with the Cancel button.
 */
public final class j implements DialogInterface.OnCancelListener {
    public final UnlockTrainingDialog dialog;
    public final int kind;

    public j(UnlockTrainingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (kind == 1 && dialog.unlockListener != null) {
            ((PreviewActivity) dialog.unlockListener).finish();
        }
    }
}
