package setup;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows the reminder hour with two digits: 7 becomes "07".
 */
public final class HourFormatter implements NumberPicker.Formatter {

    @Override
    public final String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
