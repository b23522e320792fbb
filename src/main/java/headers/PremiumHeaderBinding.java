package headers;

/**
 * Views of the premium screen's scrolling header (filled one by one by PremiumActivity): close,
 * crown and logo images, the three plan rows, the terms and the three prices.
 */
public final class PremiumHeaderBinding {
    public Object closeImage;
    public Object crownImage;
    public Object logoImage;
    public Object lifetimeButton;
    public Object monthButton;
    public Object yearButton;
    public Object termsText;
    public Object lifetimePriceText;
    public Object monthPriceText;
    public Object yearPriceText;
}
