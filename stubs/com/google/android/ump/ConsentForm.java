// Stand-in for the Google User Messaging Platform (not served): the consent form; with consent "not
// required" it is never shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
