/*
 * Receives ad-loading callbacks for a WorkoutActivity and acts according to the type code given at
 * construction. For types 0 and 1, a loaded native ad is passed through i to the nativeAdData
 * holder on the application's viewModels, and a failure passes null instead. Observers of that
 * holder therefore see either the ad or its absence. Type 2 ignores load results and reacts only
 * when the ad is closed, by finishing the activity.
 */
package app.done;

import A4.AdLoadCallback;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.H_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

public final class NativeAdCallback extends AdLoadCallback {

    /**
     * Types 0 and 1 behave the same in every callback. Type 2 is the only one that finishes the
     * activity on close, and any other value does nothing in all three callbacks.
     */
    public final int type;
    public final WorkoutActivity activity;

    public NativeAdCallback(WorkoutActivity activity, int type) {
        super(7);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        // The activity's application context is cast to FitnessApplication, so types 0 and 1 only
        // work when the app runs with that Application class.
        Context context = this.activity;
        switch (this.type) {
            case 0:
                Log.d("WorkoutActivity", "Native ad result onAdFailedToLoad");
                FitnessApplication fitnessApplication = FitnessApplication.instance;
                ((H_2) ((FitnessApplication) context.getApplicationContext()).viewModels.nativeAdData).i(null);
                return;
            case 1:
                Log.d("WorkoutActivity", "Native ad result onAdFailedToLoad");
                FitnessApplication fitnessApplication2 = FitnessApplication.instance;
                ((H_2) ((FitnessApplication) context.getApplicationContext()).viewModels.nativeAdData).i(null);
                return;
            // For type 2, a failed load leaves nativeAdData unchanged, so observers keep whatever
            // value it already held.
            default:
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Context context = this.activity;
        switch (this.type) {
            case 0:
                Log.d("WorkoutActivity", "Native ad result onNativeAdLoaded");
                FitnessApplication fitnessApplication = FitnessApplication.instance;
                ((H_2) ((FitnessApplication) context.getApplicationContext()).viewModels.nativeAdData).i(nativeAd);
                return;
            case 1:
                Log.d("WorkoutActivity", "Native ad result onNativeAdLoaded");
                FitnessApplication fitnessApplication2 = FitnessApplication.instance;
                ((H_2) ((FitnessApplication) context.getApplicationContext()).viewModels.nativeAdData).i(nativeAd);
                return;
            // Only types 0 and 1 publish a loaded ad, so under any other type the ad is not stored
            // anywhere here.
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.type) {
            case 2:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
