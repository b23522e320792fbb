package app.clicks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.homeworkouts.activity.WeekActivity;

/**
 * The "Go Day N" button of the week screen's alert (ActionClickListener kind 8, a tap on a day past
 * the first one not done): closes the alert and opens that first open day instead.
 */
public final class WeekDayClickListener implements View.OnClickListener {
    public final WeekActivity activity;
    public final AlertDialog dialog;
    public final int day;

    public WeekDayClickListener(WeekActivity activity, AlertDialog dialog, int day) {
        this.activity = activity;
        this.dialog = dialog;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openDay(day);
    }
}
