/*
 * Receives a time from a TimePickerDialog and hands it to one of two targets: mode 0 starts a new
 * reminder in a ReminderFragment, and any other mode sets a LogMealActivity's meal time.
 */
package app.ui.content;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.homeworkouts.activity.ui.food.LogMealActivity;
import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.SummaryRecord;

import java.util.Calendar;

public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

    public final int mode;
    public final Object target;

    public TimeSetHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                ReminderFragment fragment = (ReminderFragment) target;
                // Today's date with the picked hour and minute; only the time part reaches the
                // label, through the fragment's timeFormat.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // New reminder: every day (bitmask 127), enabled, not yet stored (id -1)
                SummaryRecord reminder = new SummaryRecord();
                reminder.label = fragment.timeFormat.format(calendar.getTime());
                reminder.limit = 127;
                reminder.offset = 1;
                reminder.amount = -1;
                ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                fragment.editReminder(reminder);
                return;
            }
            default: {
                LogMealActivity activity = (LogMealActivity) target;
                // Gives a two-digit hour and minute, for example 7 and 5 become 07:05. The same
                // text is shown and stored on the meal.
                String time = String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                activity.binding.timeText.setText(time);
                activity.meal.setTime(time);
                return;
            }
        }
    }
}
