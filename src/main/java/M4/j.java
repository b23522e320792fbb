package M4;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import y0.l_2;

/**
 * Material's BottomSheetDialogFragment under its short name: y0.l_2 (the DialogFragment forwarder,
 * with all its short names) whose r0 onCreateDialog makes a BottomSheetDialog, as
 * BottomSheetDialogFragment does.
 */
public class j extends l_2 {

    @Override
    public Dialog r0(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
