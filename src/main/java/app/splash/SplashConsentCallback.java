/*
 * Handles the result of a consent information update for SplashActivity. On failure, ads load at
 * once and the error is logged. On success, ads load directly or after a consent form step through
 * ConsentFormCallback.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.google.android.ump.ConsentInformation;
import com.talnotec.homeworkouts.activity.SplashActivity;

public final class SplashConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, q5.e_2 {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(q5.h_2 formError) {
        int i10 = SplashActivity.DEFAULT_STATE;
        // Ads load even when the consent info could not be updated; the warning is logged
        // afterwards.
        this.activity.loadAds();
        Log.w("SplashActivity", "consent XXX " + formError.a + ": " + formError.b);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int i10 = SplashActivity.DEFAULT_STATE;
        SplashActivity splashActivity = this.activity;
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(splashActivity);
        // When canRequestAds is true, the form step is skipped by calling the callback with null;
        // otherwise a form load starts, with the callback handed to both listener objects.
        if (zza.zza(splashActivity).zzb().canRequestAds()) {
            consentFormCallback.a(null);
        } else {
            zzbk consentFormLoader = zza.zza(splashActivity).zzc();
            zzco.zza();
            consentFormLoader.zzb(new zzbi(splashActivity, consentFormCallback), new zzbj(consentFormCallback));
        }
    }
}
