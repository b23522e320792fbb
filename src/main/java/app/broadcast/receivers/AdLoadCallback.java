package app.broadcast.receivers;

/**
 * Builder of a purchase flow's subscription-update part (kind 13); the flows here replace no old
 * subscription, so it stays empty. (Not the ads callback: that is A4.AdLoadCallback.)
 */
public final class AdLoadCallback {
    public final int kind;

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }
}
