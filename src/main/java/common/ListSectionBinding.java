package common;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a list section block (layout_top_programs on Home): its list and its "more" button.
 */
public final class ListSectionBinding {

    public final int kind;

    public final Object recyclerView;

    public final Object moreButton;

    public ListSectionBinding(int kind, RecyclerView recyclerView, TextView moreButton) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
    }
}
