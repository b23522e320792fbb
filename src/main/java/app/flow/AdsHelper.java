package app.flow;

import app.billing.ProductParams;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

/**
 * Builder of a purchase flow's parameters (kind 11): the products and the subscription-update part.
 * Play Billing 4.0.0 buys one product per flow, given by its SkuDetails.
 */
public final class AdsHelper {
    public final int kind;
    public Object subscriptionUpdate;
    public ArrayList productParams;

    public AdsHelper(int kind) {
        this.kind = kind;
    }

    public BillingFlowParams build() {
        if (productParams == null || productParams.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return BillingFlowParams.newBuilder().setSkuDetails(((ProductParams) productParams.get(0)).product).build();
    }
}
