package databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the week list part of the week screen: its RecyclerView of week rows.
 */
public final class WeekListBinding {
    public final RecyclerView recyclerView;

    public WeekListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
