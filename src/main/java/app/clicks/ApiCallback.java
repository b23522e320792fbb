/*
 * Receives Play Billing's acknowledgement answer for one purchase, converts it to the app's
 * BillingResponse and only logs it; nothing in the view model or the purchase is changed.
 */
package app.clicks;

import android.util.Log;

import app.billing.BillingResponse;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** Listener for the acknowledgement PremiumViewModel.handlePurchase sends for a purchase (kind 0). */
public final class ApiCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final PremiumViewModel viewModel;
    public final Purchase purchase;

    public ApiCallback(int kind, PremiumViewModel viewModel, Purchase purchase) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    /** The billing client's answer, handed on in the app's form. */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        onResult(BillingResponse.of(billingResult));
    }

    /**
     * Logs the response code, the debug message and the purchase's SKU list under the tag
     * PremiumViewModel; a null purchase makes this line throw.
     */
    public final void onResult(BillingResponse billingResult) {
        Log.d("PremiumViewModel", "acknowledgePurchase: " + billingResult.responseCode + " " + billingResult.debugMessage
                + " " + purchase.getSkus());
    }
}
