/*
 * Inflates learn_more, whose root is itself a RecyclerView, and keeps it.
 */
package databinding;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.homeworkouts.R;

/**
 * Views of learn_more.xml, as view binding would give them.
 */
public final class LearnMoreBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private LearnMoreBinding(RecyclerView root) {
        this.rootView = root;
        // findViewById also matches the root itself when the root carries R.id.recyclerView, so
        // both fields can point to the same view.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static LearnMoreBinding inflate(LayoutInflater inflater) {
        return new LearnMoreBinding((RecyclerView) inflater.inflate(R.layout.learn_more, null, false));
    }

    public RecyclerView getRoot() {
        return rootView;
    }
}
