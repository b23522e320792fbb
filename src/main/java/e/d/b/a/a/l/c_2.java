package e.d.b.a.a.l;

import e.d.b.a.a.j;

/**
 * NativeAdOptions of the Mobile Ads SDK under the inlined code's name; builder field d = videoOptions,
 * a() = build.
 */
public final class c_2 {
    public final j videoOptions;

    c_2(a builder) {
        this.videoOptions = builder.d;
    }

    public static final class a {
        public j d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
