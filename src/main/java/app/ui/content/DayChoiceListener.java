/*
 * Keeps a ReminderFragment's selectedDays in step with a multi-choice day dialog, setting or
 * clearing bit i as item i is checked or unchecked.
 */
package app.ui.content;

import android.content.DialogInterface;

import com.talnotec.homeworkouts.fragment.ReminderFragment;

public final class DayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final ReminderFragment fragment;

    public DayChoiceListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ReminderFragment fragment = this.fragment;
        // Selected days are kept as a bitmask, one bit per day
        if (z) {
            // Example: selectedDays 5 (items 0 and 2) with item 1 checked becomes 7, and
            // unchecking item 0 then gives 6.
            fragment.selectedDays = 1 << i | fragment.selectedDays;
        } else {
            fragment.selectedDays = ~(1 << i) & fragment.selectedDays;
        }
    }
}
