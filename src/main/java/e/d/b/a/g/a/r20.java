package e.d.b.a.g.a;

/**
 * Part of the Mobile Ads SDK's internal ad-loader setup that the app's inlined code names; it carries
 * nothing the stand-in SDK needs.
 */
public final class r20 {
}
