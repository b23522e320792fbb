package app.billing;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * A product's details as the premium screen reads them (productId, title, subscriptionOffers for a
 * subscription, oneTimeOffer() for a one-time product), made from the SkuDetails that Play Billing
 * 4.0.0 returns; it is that SkuDetails too. 4.0.0 has no offers: a product's one offer carries the
 * skuDetailsToken of its details.
 */
public final class ProductInfo extends SkuDetails {
    public final String productId;
    public final String title;
    public final List subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(SkuDetails details) throws JSONException {
        super(details.getOriginalJson());
        this.productId = getSku();
        this.title = getTitle();
        String token = new JSONObject(getOriginalJson()).optString("skuDetailsToken", null);
        if ("subs".equals(getType())) {
            this.subscriptionOffers = Collections.singletonList(new SubscriptionOffer(token));
            this.oneTimeOffer = null;
        } else {
            this.subscriptionOffers = null;
            this.oneTimeOffer = new OneTimeOffer(getPrice(), token);
        }
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final String offerToken;

        OneTimeOffer(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }
    }
}
