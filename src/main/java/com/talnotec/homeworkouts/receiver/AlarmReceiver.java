/*
 * Turns a reminder's id, "HH:mm" time and weekday mask into a wake-up alarm, and reacts when that
 * alarm fires. Both scheduling entry points end in schedule(context, id, time, days): one takes
 * the reminder list's SummaryRecord and the other the boot path's WorkoutReminder. schedule asks
 * nextTrigger for the moment and alarmIntent for a PendingIntent keyed by the id. onReceive shows
 * the notification. It then re-arms the alarm for a repeating reminder or passes a one-time
 * reminder to ReminderService, so each alarm covers only one firing.
 */
package com.talnotec.homeworkouts.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.service.ReminderService;

import e.g.a.f.WorkoutReminder;

import java.util.Calendar;

/**
 * Reminder alarms. One alarm per reminder (request code = its row id) set for the next matching
 * day at its "HH:mm" time. Day mask bit 0 is Monday ... bit 6 Sunday; a mask of 0 is a one-time
 * reminder. On receipt it posts the "Time to Workout!" notification that opens the app, then sets
 * the next alarm, or for a one-time reminder starts ReminderService to turn it off.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_REMINDER = "com.talnotec.homeworkouts.REMINDER";
    public static final String CHANNEL_ID = "workout_reminder";
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_TIME = "TIME";
    public static final String EXTRA_DAYS = "DAYS";

    public static void schedule(Context context, SummaryRecord reminder) {
        // In SummaryRecord the row id is amount, the time is label and the day mask is limit.
        schedule(context, reminder.amount, reminder.label, reminder.limit);
    }

    /** The boot service's form: a reminder row read through e.g.a.i.WorkoutDatabase. */
    public static void scheduleAlarm(Context context, WorkoutReminder reminder) {
        schedule(context, reminder.id, reminder.time, reminder.days);
    }

    public static void cancel(Context context, SummaryRecord reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Rebuilds the PendingIntent with the same component, action and request code. Intents
        // match regardless of their extras, so this finds the alarm set by schedule, and
        // cancelling both removes it.
        PendingIntent pendingIntent = alarmIntent(context, reminder.amount, reminder.label, reminder.limit);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    static void schedule(Context context, int id, String time, int days) {
        long triggerAt = nextTrigger(time, days, Calendar.getInstance());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(context, id, time, days);
        // From Android 12, an app without exact-alarm permission may set only inexact alarms, so
        // it falls back to setAndAllowWhileIdle. The while-idle variants also fire during Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    static PendingIntent alarmIntent(Context context, int id, String time, int days) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_REMINDER);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_DAYS, days);
        // The request code is the id, combined with FLAG_UPDATE_CURRENT. Scheduling the same id
        // again replaces the earlier alarm and its extras instead of adding a second alarm.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The first moment after now at the reminder's time on a day of the mask (any day when the mask
     * is 0).
     */
    static long nextTrigger(String time, int days, Calendar now) {
        String[] parts = time.split(":");
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        // Only the first two characters of the minutes are read, so any text after them is
        // ignored. Both hours and minutes must parse as numbers.
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim().substring(0, 2)));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Tries today and then up to seven more days; these eight candidates cover a full week
        // even when today's time has passed. Example: "08:00", mask 127, now Monday 09:00. Monday
        // 08:00 is not after now, so it moves on; Tuesday 08:00 has bit 1 set and is returned.
        for (int i = 0; i < 8; i++) {
            if (next.after(now) && (days == 0 || (days >> dayBit(next) & 1) == 1)) {
                return next.getTimeInMillis();
            }
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Reached only when the mask has no bit among 0–6, and gives the time eight days on.
        return next.getTimeInMillis();
    }

    /** Monday is bit 0, Sunday bit 6. */
    static int dayBit(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Monday (2) gives (2+5)%7=0 and Sunday (1)
        // gives 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(EXTRA_ID, 0);
        String time = intent.getStringExtra(EXTRA_TIME);
        // A missing DAYS extra reads as 0, so such an intent takes the one-time path.
        int days = intent.getIntExtra(EXTRA_DAYS, 0);
        showNotification(context);
        // A one-time reminder is not re-armed; its id goes to ReminderService as ID_ONE_TIME. From
        // Android 8, a start from the background must use startForegroundService.
        if (days == 0) {
            Intent service = new Intent(context, ReminderService.class);
            service.putExtra("ID_ONE_TIME", id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } else if (time != null) {
            // A repeating reminder is re-armed for its next matching day, because each alarm fires
            // only once.
            schedule(context, id, time, days);
        }
    }

    static void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does nothing, so this can run on
            // every alarm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Workout reminder", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, FitnessActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_workout)
                .setContentTitle("Time to Workout!")
                .setContentText(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // With the fixed id 1, a new reminder replaces one still on screen instead of stacking
        // next to it.
        manager.notify(1, builder.build());
    }
}
