package androidx.datastore.preferences.protobuf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared helper under a short name (nothing to do with DataStore): f(parent, layout, root, attach)
 * inflates a row layout with the parent's LayoutInflater.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static View f(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
