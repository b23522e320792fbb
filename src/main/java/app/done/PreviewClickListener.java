/*
 * Handles two clicks on the workout preview screen. Kind 0 records in the activity's extras where
 * the workout should start, then starts it, going through an interstitial when ad consent, the ad
 * setting and both feature flags allow. Any other kind marks the activity for reload, logs a
 * reschedule event and opens ReschedulingActivity with the same extras, expecting a result under
 * request code 1222.
 */
package app.done;

import app.ads.InterstitialLoader;
import config.FeatureFlags;
import app.compat.FragmentManagerCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.reschedule.ReschedulingActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity previewActivity, int i) {
        kind = i;
        activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PreviewActivity previewActivity = activity;
                previewActivity.getClass();
                int id = view.getId();
                // One button starts from the saved position, the other from the beginning.
                if (id == R.id.btnStart) {
                    // START takes the saved progress, so the workout continues from where it
                    // stopped.
                    previewActivity.extras.putInt("START", previewActivity.savedProgress);
                } else if (id == R.id.txt_restart) {
                    previewActivity.extras.putInt("START", 0);
                }
                // All four checks must pass; if any one fails, startWorkout runs at once without
                // an ad.
                if (FragmentManagerCompat.canRequestAds() && previewActivity.prefs.isAdsEnabled() && FeatureFlags.getInstance().isEnabled("intersitial_start") && FeatureFlags.getInstance().isEnabled("start_before")) {
                    // On this path startWorkout is not called here; the ActivityCloser is handed
                    // to the loader together with the activity.
                    InterstitialLoader.getInstance().show(previewActivity, new app.report.chart.ActivityCloser(previewActivity, 1));
                } else {
                    previewActivity.startWorkout();
                }
                return;
            default:
                PreviewActivity previewActivity2 = activity;
                previewActivity2.needsReload = true;
                FirebaseAnalytics.getInstance(previewActivity2).a(new Bundle(), "click_reschedule_scr_preview");
                Intent intent = new Intent(previewActivity2, ReschedulingActivity.class);
                // The extras are copied as they stand, including any START value set by an earlier
                // click.
                intent.putExtras(previewActivity2.extras);
                previewActivity2.startActivityForResult(intent, 1222);
                return;
        }
    }
}
