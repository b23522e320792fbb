/*
 * Runs one Play Billing purchase acknowledgement as a Callable. call() builds
 * AcknowledgePurchaseParams from the token in params.value and passes them, with listener, to
 * client.client, so the outcome arrives through the listener.
 */
package app.tasks;

import app.billing.PlayBillingClient;
import app.builders.ParamsBuilder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

/** A billing call run on the client's executor: kind 7 acknowledges the purchase token in params.value. */
public final class AsyncCall implements Callable<Void> {
    public final PlayBillingClient client;
    public final ParamsBuilder params;
    public final AcknowledgePurchaseResponseListener listener;
    public final int kind;

    public AsyncCall(PlayBillingClient client, ParamsBuilder params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Void call() {
        // The acknowledgement finishes asynchronously, so call() returns null at once. Success or
        // error is reported only to listener.
        client.client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.value).build(), listener);
        return null;
    }
}
