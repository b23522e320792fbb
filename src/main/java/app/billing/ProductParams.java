package app.billing;

import app.flow.FoodListBinding;

/** One product of a purchase flow: its details and the chosen offer. */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(FoodListBinding builder) {
        this.product = (ProductInfo) builder.product;
        this.offerToken = (String) builder.offerToken;
    }
}
