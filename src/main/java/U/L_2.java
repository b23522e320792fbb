package U;

import android.view.View;

import java.util.WeakHashMap;

/**
 * androidx.core.view.ViewCompat under its short name: only its view map field `a`, which the
 * R8-inlined code reads before each elevation call.
 */
public final class L_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private L_2() {
    }
}
