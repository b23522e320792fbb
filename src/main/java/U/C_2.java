package U;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's API 21 helpers under their short name: e(view) = getElevation, l(view, elevation) =
 * setElevation.
 */
public final class C_2 {
    private C_2() {
    }

    public static float e(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void l(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
