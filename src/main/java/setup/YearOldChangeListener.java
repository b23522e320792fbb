package setup;

import android.widget.NumberPicker;

import helper.AdsHelper;

/**
 * Stores the picked age as the string USER_AGE (read back with getString, as DoneActivity does).
 */
public final class YearOldChangeListener implements NumberPicker.OnValueChangeListener {

    public final AdsHelper userPrefs;

    public YearOldChangeListener(AdsHelper userPrefs) {
        this.userPrefs = userPrefs;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        userPrefs.editor.putString("USER_AGE", String.valueOf(newVal));
        userPrefs.editor.commit();
    }
}
