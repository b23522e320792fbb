/*
 * Restores workout reminder alarms. onCreate puts the service in the foreground with a
 * notification. onHandleIntent then loads every stored reminder from the workout database,
 * schedules an alarm through AlarmReceiver for each enabled one, and stops the service. The
 * foreground setup runs when the service is created, before any intent is handled.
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
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

import e.g.a.f.WorkoutReminder;
import e.g.a.i.WorkoutDatabase;

import java.util.ArrayList;

public class BootService extends IntentService {

    public WorkoutDatabase workoutDb;

    public BootService() {
        super("BootService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager mNotificationManager;
        // ReminderService uses the same channel id, so both services post under one channel.
        String mChannelID = "com.talnotec.homeworkouts.service";

        // NotificationChannel exists only from API 26, so older devices skip channel creation and
        // the notification is built without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(mChannelID, "Reminder Info", NotificationManager.IMPORTANCE_MIN);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(getBaseContext(), FitnessActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens FitnessActivity; ReminderService uses the same request
        // code 1.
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
        // ReminderService also uses foreground id 2.
        startForeground(2, note);

    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d("HAHA", "restart alarm");
        workoutDb = WorkoutDatabase.getInstance(getBaseContext(), "workout.db");
        ArrayList<WorkoutReminder> reminders = (ArrayList<WorkoutReminder>) workoutDb.getReminders();
        for (WorkoutReminder reminder : reminders){
            // Only reminders whose enabled value is exactly 1 are rescheduled; ReminderService
            // writes 0 to turn a reminder off.
            if (reminder.enabled == 1)
                AlarmReceiver.scheduleAlarm(getBaseContext(), reminder);
        }
        stopService(new Intent(this, BootService.class));
    }
}
