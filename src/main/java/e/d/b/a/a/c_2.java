package e.d.b.a.a;

import com.google.android.gms.ads.AdRequest;

/**
 * AdRequest under the name the old screens use: new c_2.a().a() = new AdRequest.Builder().build().
 */
public class c_2 extends AdRequest {
    public c_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
        public c_2 a() {
            return new c_2(this);
        }
    }
}
