/*
 * Resumes DoneActivity.syncWithHealthConnect after a suspension. The resumed value is kept in
 * result, and the function is re-entered with this continuation, whose label tells it where to
 * continue.
 */
package app.done;

import app.coroutines.SuspendContinuation;

import com.talnotec.homeworkouts.activity.ui.workout.DoneActivity;

public final class DoneActivityContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final DoneActivity activity;

    public DoneActivityContinuation(DoneActivity doneActivity, SuspendContinuation completion) {
        super(completion);
        activity = doneActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        return activity.syncWithHealthConnect(this);
    }
}
