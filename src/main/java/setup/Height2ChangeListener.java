/*
 * Copies each value the second height picker reports into the fragment's view model as it changes.
 * The picker's own min and max are the only bound on it.
 */
package setup;

import android.widget.NumberPicker;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserInfoSetupFragment;

/**
 * Stores the picked value as viewModel.heightInches.
 */
public final class Height2ChangeListener implements NumberPicker.OnValueChangeListener {

    public final UserInfoSetupFragment fragment;

    public Height2ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.heightInches = newVal;
    }
}
