package app.broadcast.receivers;

/** The billing client's set-up choice (kind 14: pending purchases enabled, which Play Billing requires). */
public final class BillingConfig {
    public final int kind;

    public BillingConfig(int kind) {
        this.kind = kind;
    }
}
