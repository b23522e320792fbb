// Stand-in for the Google User Messaging Platform internals (not served): the per-process entry the
// app reaches directly; zzb() is the consent information, zzc() the consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class zza {
    private final Context context;

    private zza(Context context) {
        this.context = context;
    }

    public static zza zza(Context context) {
        return new zza(context);
    }

    public ConsentInformation zzb() {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    public zzbk zzc() {
        return new zzbk();
    }
}
