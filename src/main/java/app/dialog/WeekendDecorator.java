/*
 * Marks every Saturday and Sunday in a MaterialCalendarView with one shared background colour
 * drawable.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class WeekendDecorator implements DayViewDecorator {
    public static final int highlightColor = Color.parseColor("#228BC34A");
    /**
     * One drawable instance is created per decorator and passed to every decorated day.
     */
    public final ColorDrawable drawable = new ColorDrawable(highlightColor) ;

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        // Only the day-of-week field of the day's Calendar is read, so any Saturday or Sunday
        // matches whatever its month or year.
        int dayOfWeek = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    @Override
    public final void decorate(DayViewFacade facade) {
        ColorDrawable drawable = this.drawable;
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        facade.setBackgroundDrawable(drawable);
    }
}
