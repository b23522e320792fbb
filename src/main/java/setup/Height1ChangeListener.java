/*
 * Copies each value the picker reports into the fragment's view model as it changes. Nothing here
 * checks the range, so the picker's own min and max are the only bound.
 */
package setup;

import android.widget.NumberPicker;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserInfoSetupFragment;

/**
 * Stores the picked value as viewModel.height.
 */
public final class Height1ChangeListener implements NumberPicker.OnValueChangeListener {

    public final UserInfoSetupFragment fragment;

    public Height1ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.height = newVal;
    }
}
