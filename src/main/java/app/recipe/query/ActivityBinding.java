package app.recipe.query;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the first-run language screen: the done button, the native-ad frame and the list. */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView button;
    public final FrameLayout adContainer;
    public final RecyclerView list;
    public final int kind;

    public ActivityBinding(ConstraintLayout root, ImageView button, FrameLayout adContainer, RecyclerView list, int kind) {
        this.root = root;
        this.button = button;
        this.adContainer = adContainer;
        this.list = list;
        this.kind = kind;
    }
}
