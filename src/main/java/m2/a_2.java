package m2;

import com.google.android.gms.ads.AdRequest;

/**
 * The app's name for the Mobile Ads AdRequest.Builder; kind is the merged-constructor tag the
 * callers pass (14) and carries nothing.
 */
public class a_2 extends AdRequest.Builder {
    public a_2(int kind) {
        super();
    }
}
