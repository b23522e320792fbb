package e.d.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

/**
 * The internal ad-loader builder under the inlined code's name, forwarding to AdLoader.Builder:
 * H2 = forNativeAd, r1 = withNativeAdOptions (kept, not used by the stand-in SDK), N3 = withAdListener,
 * b3 = build.
 */
public final class m30 {
    public final AdLoader.Builder builder;
    public o80 nativeAdOptions;

    public m30(Context context, String adUnitId) {
        this.builder = new AdLoader.Builder(context, adUnitId);
    }

    public void H2(eb0 listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    public void r1(o80 options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void N3(g20 listener) throws RemoteException {
        builder.withAdListener(listener.listener);
    }

    public Object b3() throws RemoteException {
        return builder.build();
    }
}
