package app.report.chart;

import com.google.android.gms.ads.AdListener;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

/**
 * Runs once the interstitial shown before leaving a screen is over (or was not shown): kind 0
 * closes ReportActivity, kind 1 starts PreviewActivity's workout.
 */
public final class ActivityCloser extends AdListener {

    public final Object target;

    public final int kind;

    public ActivityCloser(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                ((ReportActivity) target).finish();
                break;
            default:
                ((PreviewActivity) target).startWorkout();
                break;
        }
    }
}
