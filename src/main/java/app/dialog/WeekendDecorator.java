package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Marks Saturdays and Sundays with one shared ColorDrawable background.
 */
public final class WeekendDecorator implements f8.i_2 {
    public static final int highlightColor = Color.parseColor("#228BC34A");
    public final ColorDrawable drawable = new ColorDrawable(highlightColor) ;

    @Override
    public final boolean a(f8.b_2 day) {
        // Only Saturday and Sunday match; every other day is left undecorated.
        m9.d_2 dayOfWeek = day.a.E();
        return dayOfWeek == m9.d_2.SATURDAY || dayOfWeek == m9.d_2.SUNDAY;
    }

    @Override
    public final void b(u2.t_2 facade) {
        ColorDrawable drawable = this.drawable;
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        // The same drawable instance is given to every matching day.
        facade.c = drawable;
        facade.b = true;
    }
}
