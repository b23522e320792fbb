package e.g.a.f;

/**
 * One row of the reminder table as the boot service reads it: id, time ("HH:mm"), days (mask, bit 0
 * = Monday; 0 = one time) and enabled (1 on).
 */
public final class WorkoutReminder {
    public int id;
    public String time;
    public int days;
    public int enabled;
}
