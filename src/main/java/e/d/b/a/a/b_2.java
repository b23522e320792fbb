package e.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * AdLoader under the inlined code's name: built from what the internal builder's b3() returns;
 * a(request) = loadAd.
 */
public final class b_2 {
    public final AdLoader loader;

    public b_2(Context context, Object built) {
        this.loader = (AdLoader) built;
    }

    public void a(AdRequest request) {
        loader.loadAd(request);
    }
}
