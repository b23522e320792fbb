/*
 * Receives one product-details query result and publishes it to one of PremiumViewModel's two
 * product holders. Kind 0 selects subscriptionProducts; any other kind selects inAppProducts. On
 * response code 0, every ProductInfo is added to the caller's map under its productId and the map
 * is passed to the holder. Any other code leaves both untouched.
 */
package app.clicks;

import app.billing.BillingResponse;
import app.billing.ProductInfo;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class SkuDetailsCallback {
    public final int kind;
    public final PremiumViewModel viewModel;
    /**
     * Supplied by the caller, which creates a fresh map for each query. An entry with a repeated
     * productId replaces the earlier one.
     */
    public final HashMap products;

    public SkuDetailsCallback(PremiumViewModel viewModel, HashMap products2, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.products = products2;
    }

    public final void onProductDetailsResponse(BillingResponse resultCode, ArrayList skuDetailsList) {
        HashMap products = this.products;
        PremiumViewModel viewModel = this.viewModel;
        int i = kind;
        switch (i) {
            case 0:
                if (resultCode.responseCode == 0) {
                    for (ProductInfo productDetails : (ArrayList<ProductInfo>) skuDetailsList) {
                        Log.d("PremiumViewModel", "product title:" + productDetails.title);
                        products.put(productDetails.productId, productDetails);
                    }
                    // The holder is given the map instance itself, not a copy.
                    viewModel.subscriptionProducts.i(products);
                    return;
                }
                return;
            default:
                if (resultCode.responseCode == 0) {
                    for (ProductInfo productDetails : (ArrayList<ProductInfo>) skuDetailsList) {
                        Log.d("PremiumViewModel", "product title:" + productDetails.title);
                        // The in-app branch also logs the price of the one-time offer.
                        Log.d("PremiumViewModel", "product inApp price:" + productDetails.oneTimeOffer().formattedPrice);
                        products.put(productDetails.productId, productDetails);
                    }
                    viewModel.inAppProducts.i(products);
                    return;
                }
                return;
        }
    }
}
