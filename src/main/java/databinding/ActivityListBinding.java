package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a plain list screen (activity_all_workout, activity_explore): root and list.
 */
public final class ActivityListBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public ActivityListBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
