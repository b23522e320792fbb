package e.d.b.a.g.a;

import android.content.Context;

/**
 * The internal task that creates an ad-loader builder; b(context, false) gives the builder (m30) for
 * the unit id.
 */
public final class w20 {
    public final String adUnitId;

    public w20(r20 client, Context context, String adUnitId, wg0 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean unused) {
        return new m30(context, adUnitId);
    }
}
