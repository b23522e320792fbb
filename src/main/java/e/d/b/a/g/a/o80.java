package e.d.b.a.g.a;

import e.d.b.a.a.l.c_2;

/**
 * Wraps NativeAdOptions for the internal builder (m30.r1).
 */
public final class o80 {
    public final c_2 options;

    public o80(c_2 options) {
        this.options = options;
    }
}
