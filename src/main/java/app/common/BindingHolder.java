package app.common;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the two-button dialogs: root, then two views. Kind 8 is fragment_yes_no
 * (BindingFragment: the dialogDone and btn_no buttons).
 */
public final class BindingHolder {
    public final LinearLayout first;
    public final View second;
    public final View third;
    public final int kind;

    public BindingHolder(LinearLayout root, View second, View third, int kind) {
        this.first = root;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
