package app.purchasequery;

import app.builders.ParamsBuilder;

/** A query of the user's purchases of one product type ("subs" or "inapp"). */
public final class QueryPurchasesRequest {
    public final String productType;

    public QueryPurchasesRequest(ParamsBuilder builder) {
        if (builder.value == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.productType = builder.value;
    }
}
