package e.d.b.a.g.a;

import com.google.android.gms.ads.AdListener;

/**
 * Wraps the app's AdListener for the internal builder (m30.N3).
 */
public final class g20 {
    public final AdListener listener;

    public g20(AdListener listener) {
        this.listener = listener;
    }
}
