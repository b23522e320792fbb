package x3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The app's name for the Mobile Ads banner listener: the failure arrives as an l_2. */
public abstract class c_2 extends AdListener {
    public void onAdFailedToLoad(l_2 error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(l_2.of(error));
    }
}
