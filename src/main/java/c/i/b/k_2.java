package c.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core.app.NotificationCompat.Builder under its short name, as the services use it:
 * q holds the small icon (q.icon) and the flags e(flag, on) sets (ongoing, auto-cancel), i = priority,
 * m = category, g = content intent; c(title) = setContentTitle, d(defaults) = setDefaults; a() hands
 * all of them to the builder and builds.
 */
public class k_2 extends NotificationCompat.Builder {
    public final Notification q;
    public int i;
    public String m;
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        super(context, channelId);
        q = new Notification();
    }

    public k_2 c(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public k_2 d(int defaults) {
        setDefaults(defaults);
        return this;
    }

    public k_2 e(int flag, boolean on) {
        if (on) {
            q.flags |= flag;
        } else {
            q.flags &= ~flag;
        }
        return this;
    }

    public Notification a() {
        setSmallIcon(q.icon);
        setOngoing((q.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setAutoCancel((q.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setPriority(i);
        setCategory(m);
        setContentIntent(g);
        return build();
    }
}
