/*
 * Collects the ids of a query builder's products, in builder order, together with the one type
 * they all share.
 */
package app.productquery;

import app.params.PlanLoadCallback;
import app.products.ProductBuilder;

import java.util.ArrayList;
import java.util.List;

/** A product details query: product ids of one type. */
public final class ProductDetailsQuery {
    public final String productType;
    public final List<String> productIds = new ArrayList<>();

    public ProductDetailsQuery(PlanLoadCallback builder) {
        if (builder.productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Type stays null until the first product, and each later one is compared with the type
        // before it, so a "subs" product followed by an "inapp" product fails on the second.
        String type = null;
        for (Object item : builder.productList) {
            ProductBuilder.Product product = (ProductBuilder.Product) item;
            if (type != null && !type.equals(product.productType)) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            type = product.productType;
            productIds.add(product.productId);
        }
        this.productType = type;
    }
}
