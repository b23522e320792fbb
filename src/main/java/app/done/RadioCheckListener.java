/*
 * Applies a radio-group choice to one of three targets chosen by kind. Kind 0 sets and saves the
 * preview's workout difficulty, kind 1 only saves the difficulty from the settings screen, and any
 * other kind turns a toggle fragment on or off and applies it. The target is cast to the type its
 * kind expects, so a mismatched pair throws ClassCastException on the first change.
 */
package app.done;

import android.widget.RadioGroup;

import app.settings.SettingsFragment;
import app.settings.ToggleFragment;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioCheckListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Object obj = target;
        switch (kind) {
            case 0:
                PreviewActivity previewActivity = (PreviewActivity) obj;
                // Easy, normal and hard map to 1, 2 and 3, both in the current workout data and in
                // saved preferences; an unknown id changes neither.
                switch (i) {
                    case R.id.btn_difficulty_easy:
                        previewActivity.workoutData.setDifficulty(1);
                        previewActivity.prefs.saveDifficulty(1);
                        break;
                    case R.id.btn_difficulty_normal:
                        previewActivity.workoutData.setDifficulty(2);
                        previewActivity.prefs.saveDifficulty(2);
                        break;
                    case R.id.btn_difficulty_hard:
                        previewActivity.workoutData.setDifficulty(3);
                        previewActivity.prefs.saveDifficulty(3);
                        break;
                    default:
                        int i2 = PreviewActivity.zero;
                        break;
                }
                // The summary and adapter refresh after every change, including an unmatched id.
                previewActivity.refreshSummary();
                previewActivity.adapter.refresh();
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // Same mapping as kind 0, but only the saved preference changes, so no workout
                // data is touched.
                switch (i) {
                    case R.id.btn_difficulty_easy:
                        settingsFragment.prefs.saveDifficulty(1);
                        break;
                    case R.id.btn_difficulty_normal:
                        settingsFragment.prefs.saveDifficulty(2);
                        break;
                    case R.id.btn_difficulty_hard:
                        settingsFragment.prefs.saveDifficulty(3);
                        break;
                    default:
                        settingsFragment.getClass();
                        break;
                }
                return;
            default:
                ToggleFragment toggleFragment = (ToggleFragment) obj;
                // enabled and options.checked are kept equal; any id other than on or off leaves
                // both unchanged, yet applyChanges still runs.
                switch (i) {
                    case R.id.rd_on:
                        toggleFragment.enabled = true;
                        toggleFragment.options.checked = true;
                        break;
                    case R.id.rd_off:
                        toggleFragment.enabled = false;
                        toggleFragment.options.checked = false;
                        break;
                }
                toggleFragment.applyChanges();
                return;
        }
    }
}
