// Stand-in for the Google User Messaging Platform internals (not served): the main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzco {
    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
