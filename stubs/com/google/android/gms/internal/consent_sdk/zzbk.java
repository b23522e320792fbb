// Stand-in for the Google User Messaging Platform internals (not served): loads the consent form.
// Consent is never required here, so no form exists and the load reports success at once.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class zzbk {
    public void zzb(zzbi onLoaded, zzbj onFailed) {
        new Handler(Looper.getMainLooper()).post(onLoaded::onNoFormRequired);
    }
}
