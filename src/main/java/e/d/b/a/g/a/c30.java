package e.d.b.a.g.a;

/**
 * The Mobile Ads SDK's internal client registry as the inlined code reads it: c30.i.b.
 */
public final class c30 {
    public static final c30 i = new c30();
    public final r20 b = new r20();
}
