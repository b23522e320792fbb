package appresume;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talnotec.homeworkouts.admodule.AppOpenManager;

/**
 * Full-screen callback of the resume ads. Shown: marks an ad as showing. Dismissed or failed: the
 * slot that was shown (the first filled of high, medium, open) is emptied, the dialog closed and a
 * new load started.
 */
public final class ResumeAdContentCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public ResumeAdContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        if (manager.appResumeHighAd != null) {
            manager.appResumeHighAd = null;
        } else if (manager.appResumeMediumAd != null) {
            manager.appResumeMediumAd = null;
        } else {
            manager.appOpenAd = null;
        }
        AppOpenManager.showingAd = false;
        manager.dismissProgressDialog();
        manager.loadAd();
    }
}
