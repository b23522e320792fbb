/*
 * Turns off a one-time workout reminder. On API 26 and later the service first goes to the
 * foreground with a notification. onHandleIntent then reads the reminder id from the intent, sets
 * that reminder's enabled value to 0 in the workout database, and stops the service.
 */
package com.talnotec.homeworkouts.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import c.i.b.k_2;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

import e.g.a.i.WorkoutDatabase;

public class ReminderService extends IntentService {

    public ReminderService() {
        super("reminder_change");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager mNotificationManager;

        // Unlike BootService, both the notification and the startForeground call sit inside this
        // check, so below API 26 the service never enters the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String mChannelID = "com.talnotec.homeworkouts.service";
            NotificationChannel notificationChannel = new NotificationChannel(mChannelID, "Reminder Info", NotificationManager.IMPORTANCE_MIN);
            mNotificationManager.createNotificationChannel(notificationChannel);

            Intent notificationIntent = new Intent(getBaseContext(), FitnessActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            k_2 mBuilder = new k_2(this, mChannelID);
            mBuilder.e(Notification.FLAG_ONGOING_EVENT, true);
            mBuilder.q.icon = R.drawable.ic_workout;
            mBuilder.c("Time to Workout!");
            mBuilder.i = Notification.PRIORITY_HIGH;
            mBuilder.m = "service";
            mBuilder.g = pendingNotificationIntent;
            mBuilder.d(Notification.DEFAULT_SOUND);
            mBuilder.e(Notification.FLAG_AUTO_CANCEL, true);
            Notification note = mBuilder.a();
            startForeground(2, note);
        }

    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing ID_ONE_TIME extra yields 0, and that 0 is then passed to the database as
            // the reminder id.
            int id = intent.getIntExtra("ID_ONE_TIME",0);

            Log.d("HAHA", "ID = " + id);
            WorkoutDatabase workoutDb = WorkoutDatabase.getInstance(getBaseContext(), "workout.db");
            // With enabled set to 0, BootService skips this reminder when it reschedules alarms.
            workoutDb.setReminderEnabled(id,0);
            // The service stops only after the database write, and only when an intent was
            // delivered.
            stopService(new Intent(this, ReminderService.class));
        }
    }

}
