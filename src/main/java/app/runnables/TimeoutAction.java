/*
 * When run, logs the timeout on the billing client and then answers the acknowledgement listener
 * with a freshly built BillingResult carrying code -3 and a timeout debug message.
 */
package app.runnables;

import app.billing.PlayBillingClient;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** What a billing call reports when it times out (kind 13: the acknowledgement listener gets SERVICE_TIMEOUT). */
public final class TimeoutAction implements Runnable {
    public final int kind;
    public final PlayBillingClient client;
    public final AcknowledgePurchaseResponseListener listener;

    public TimeoutAction(int kind, PlayBillingClient client, AcknowledgePurchaseResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Logging comes before the listener call, so the timeout is recorded even if the listener
        // throws.
        client.logFailure("acknowledgePurchase timed out");
        listener.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(-3)
                .setDebugMessage("Timeout communicating with service.").build());
    }
}
