package app.billing;

/** One offer of a subscription product: the token the purchase flow names it by. */
public final class SubscriptionOffer {
    public final String offerToken;

    public SubscriptionOffer(String offerToken) {
        this.offerToken = offerToken;
    }
}
