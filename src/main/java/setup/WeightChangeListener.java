/*
 * Copies each whole number the weight picker reports into the fragment's view model as it changes.
 * The picker's own min and max are the only bound.
 */
package setup;

import android.widget.NumberPicker;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserInfoSetupFragment;

/**
 * Stores the picked value as viewModel.weight.
 */
public final class WeightChangeListener implements NumberPicker.OnValueChangeListener {

    public final UserInfoSetupFragment fragment;

    public WeightChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.weight = newVal;
    }
}
