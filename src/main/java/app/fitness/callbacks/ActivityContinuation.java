/*
 * Stores the value delivered to invokeSuspend and hands itself back to
 * FitnessActivity.checkHealthConnectPermissions, which receives this object as its second
 * argument.
 */
package app.fitness.callbacks;

import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

public final class ActivityContinuation extends E8.c_2 {
    public int state;
    public Object result;
    public FitnessActivity activityRef;
    public final FitnessActivity activity;

    public ActivityContinuation(FitnessActivity fitnessActivity, E8.c_2 completion) {
        super(completion);
        this.activity = fitnessActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping its other bits.
        this.state |= Integer.MIN_VALUE;
        return this.activity.checkHealthConnectPermissions(null, this);
    }
}
