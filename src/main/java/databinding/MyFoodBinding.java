/*
 * Inflates the my-food layout and keeps its favourites list, recent list and add button, each
 * looked up once by id. The private constructor makes inflate the only entry.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.homeworkouts.R;

/**
 * Views of my_food.xml, as view binding would give them.
 */
public final class MyFoodBinding {
    private final LinearLayout rootView;
    public final RecyclerView favoritesList;
    public final RecyclerView recentList;
    public final Button addButton;

    private MyFoodBinding(LinearLayout root) {
        this.rootView = root;
        this.favoritesList = root.findViewById(R.id.favoritesList);
        this.recentList = root.findViewById(R.id.recentList);
        this.addButton = root.findViewById(R.id.addButton);
    }

    public static MyFoodBinding inflate(LayoutInflater inflater) {
        // Returns a detached LinearLayout because no parent is passed, so the caller attaches
        // getRoot itself. The cast fails if the layout's root is another type.
        return new MyFoodBinding((LinearLayout) inflater.inflate(R.layout.my_food, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
