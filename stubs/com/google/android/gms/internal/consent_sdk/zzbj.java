// Stand-in for the Google User Messaging Platform internals (not served): passes a form load error
// to the dismissal listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbj {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbj(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    void onFailure(FormError error) {
        listener.onConsentFormDismissed(error);
    }
}
