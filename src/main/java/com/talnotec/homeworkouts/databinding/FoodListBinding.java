/*
 * Inflates food_list.xml and holds its NestedScrollView root and the two RecyclerViews found in it
 * by id. Instances come only from inflate, because the constructor is private.
 */
package com.talnotec.homeworkouts.databinding;

import android.view.LayoutInflater;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.homeworkouts.R;

/**
 * Views of food_list.xml, as view binding would give them.
 */
public final class FoodListBinding {
    private final NestedScrollView rootView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;

    private FoodListBinding(NestedScrollView root) {
        this.rootView = root;
        this.recyclerView1 = root.findViewById(R.id.recyclerView1);
        this.recyclerView2 = root.findViewById(R.id.recyclerView2);
    }

    public static FoodListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params until the caller attaches getRoot()
        // to a container.
        return new FoodListBinding((NestedScrollView) inflater.inflate(R.layout.food_list, null, false));
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
