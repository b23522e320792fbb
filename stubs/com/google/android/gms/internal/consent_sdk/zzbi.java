// Stand-in for the Google User Messaging Platform internals (not served): on a loaded form, shows it
// and reports its dismissal; with no form required it reports a dismissal without error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbi {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbi(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    void onNoFormRequired() {
        listener.onConsentFormDismissed(null);
    }
}
