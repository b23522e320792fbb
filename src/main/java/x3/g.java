package x3;

import com.google.android.gms.ads.AdRequest;

/**
 * The app's name for the Mobile Ads AdRequest, built from the request builder it is given
 * (the builder carries nothing the stand-in SDK reads).
 */
public class g extends AdRequest {
    public g(Object builder) {
        super(new AdRequest.Builder());
    }
}
