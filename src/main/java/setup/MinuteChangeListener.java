/*
 * Copies each minute the reminder picker reports into the fragment's view model as it changes,
 * ignoring oldVal. The picker's own min and max are the only bound.
 */
package setup;

import android.widget.NumberPicker;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.ReminderFirstSetupFragment;

/**
 * Stores the picked reminder minute as viewModel.minute.
 */
public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {

    public final ReminderFirstSetupFragment fragment;

    public MinuteChangeListener(ReminderFirstSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.minute = newVal;
    }
}
