/*
 * Ignores any broadcast other than boot completed and answers that one by starting BootService.
 * From Android 8 the start goes through startForegroundService, because apps in the background may
 * not start plain services.
 */
package com.talnotec.homeworkouts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talnotec.homeworkouts.service.BootService;

/**
 * After a reboot (alarms are cleared then) starts BootService, which sets the enabled reminders
 * again.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        Intent service = new Intent(context, BootService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
