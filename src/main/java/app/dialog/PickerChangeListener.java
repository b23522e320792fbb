/*
 * Writes each new NumberPicker value straight into the dialog's action.time, bounded by the 3 to
 * 300 range that PickerDialogFragment sets.
 */
package app.dialog;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final PickerDialogFragment dialog;

    public PickerChangeListener(PickerDialogFragment pickerDialogFragment) {
        this.dialog = pickerDialogFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        this.dialog.action.time = newValue;
    }
}
