package e.d.b.a.a.n;

import android.util.Log;

/**
 * The Mobile Ads SDK's internal checks and logging, under the name the app's inlined ad-loader code
 * uses: i = checkNotNull, j1 = warning, h1 = error.
 */
public final class a {
    private a() {
    }

    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void j1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
