package setup;

import android.widget.RadioGroup;

import com.talnotec.homeworkouts.activity.ui.firstsetup.content.PushUpLevelSetupFragment;

/**
 * Stores the push-up level PUSH_UP_LEVEL: the checked button's position in the group plus one (1-3).
 */
public final class PushUpLevelChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final PushUpLevelSetupFragment fragment;

    public PushUpLevelChangeListener(PushUpLevelSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.userPrefs.editor.putInt("PUSH_UP_LEVEL", group.indexOfChild(group.findViewById(checkedId)) + 1);
        fragment.userPrefs.editor.commit();
    }
}
