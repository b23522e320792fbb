package common;

import android.view.View;

/**
 * Small view binding shared by two screens, told apart by kind: 16 is the custom-workout list
 * (root, add button, empty view, list); 18 is the exercise info block (container, description,
 * title), where firstView is unused.
 */
public final class LayoutBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public LayoutBinding(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public LayoutBinding(View root, View secondView, View thirdView, int kind) {
        this(root, null, secondView, thirdView, kind);
    }
}
