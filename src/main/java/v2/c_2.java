package v2;

import android.view.View;

/**
 * ButterKnife's butterknife.internal.Utils under another name (generated *_ViewBinding code calls it).
 * a() castView, b() findRequiredView.
 */
public final class c_2 {
    private c_2() {
    }

    public static View b(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
