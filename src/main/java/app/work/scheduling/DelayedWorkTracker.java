/*
 * Holds the scheduler, clock and logger it is constructed with, together with a map that starts
 * empty, and exposes a log tag built by LogTags.makeTag.
 */
package app.work.scheduling;

import app.base.Clock;
import app.work.LogTags;
import app.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.makeTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final  Clock clock;
    public final Logger logger;
    public final HashMap runnables = new HashMap();

    public DelayedWorkTracker(WorkScheduler scheduler, Clock clock,
            Logger logger) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
    }

}
