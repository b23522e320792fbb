/*
 * Passes each call straight to ButterKnife's internal helpers. The one-letter methods and the
 * long-named ones do the same work, so generated code can use either name.
 */
package v2;

import android.view.View;

/**
 * ButterKnife's butterknife.internal.Utils under another name (generated *_ViewBinding code calls it).
 * a() castView, b() findRequiredView.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * ButterKnife throws, naming who, when source has no view with that id.
     */
    public static View b(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    /**
     * Casts view to cls; if it is of another type, ButterKnife throws with who and the id in the
     * message.
     */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
