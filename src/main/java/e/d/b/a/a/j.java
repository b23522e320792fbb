package e.d.b.a.a;

/**
 * VideoOptions of the Mobile Ads SDK under the inlined code's name; a = startMuted.
 */
public final class j {
    public final boolean startMuted;

    public j(a builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static final class a {
        public boolean a;
    }
}
