package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the custom workout editor (CustomMyWorkoutActivity): root and the day list.
 */
public final class WorkoutBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;

    public WorkoutBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
