package setup;

import android.widget.RadioGroup;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserInfoSetupFragment;

/**
 * Unit choice on the weight/height page: the first button of rgUnit is metric, the second imperial.
 */
public final class UnitChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final UserInfoSetupFragment fragment;

    public UnitChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.useMetric = group.indexOfChild(group.findViewById(checkedId)) == 0;
        fragment.updateUnitLayout();
    }
}
