// Stand-in for the Google Mobile Ads SDK (not served): the error every ad load of this stand-in ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure the stand-in reports for every request: the SDK is not present. */
    public static LoadAdError unavailable() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "Mobile Ads SDK not available", "com.google.android.gms.ads");
    }
}
