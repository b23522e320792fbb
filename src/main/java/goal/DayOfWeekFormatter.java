package goal;

import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Names the first-day choices with the weekday they stand for (pattern "EEEE"): 0 Monday,
 * 1 Saturday, 2 Sunday, the order WeekGoalFragment.firstDayOfWeekMap uses.
 */
public final class DayOfWeekFormatter implements NumberPicker.Formatter {

    private static final int[] DAYS = {Calendar.MONDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    public final Calendar calendar;

    public final SimpleDateFormat format;

    public DayOfWeekFormatter(Calendar calendar, SimpleDateFormat format) {
        this.calendar = calendar;
        this.format = format;
    }

    @Override
    public final String format(int value) {
        calendar.set(Calendar.DAY_OF_WEEK, DAYS[value]);
        return format.format(calendar.getTime());
    }
}
