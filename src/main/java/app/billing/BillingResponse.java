package app.billing;

import com.android.billingclient.api.BillingResult;

/** A billing result as the app reads it (responseCode, debugMessage); of() takes the library's BillingResult. */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResponse of(BillingResult result) {
        return new BillingResponse(result.getResponseCode(), result.getDebugMessage());
    }
}
