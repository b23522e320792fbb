package app.ads;

/**
 * The app-wide native-ad manager; HomeAdapter only makes sure it exists before binding an ad.
 */
public final class NativeAdManager {
    private static NativeAdManager instance;

    private NativeAdManager() {
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }
}
