package e.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The legacy InterstitialAd under the name the old screens use: a = isLoaded, b = loadAd,
 * c = setAdListener, d = setAdUnitId, f = show.
 */
public class g_2 extends InterstitialAd {
    public g_2(Context context) {
        super(context);
    }

    public boolean a() {
        return isLoaded();
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public void c(AdListener listener) {
        setAdListener(listener);
    }

    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void f() {
        show();
    }
}
