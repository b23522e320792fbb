/*
 * Inflates favorite_foods.xml and holds its NestedScrollView root along with the two RecyclerViews
 * and the TextView found in it by id. Instances come only from inflate, because the constructor is
 * private.
 */
package com.talnotec.homeworkouts.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.homeworkouts.R;

/**
 * Views of favorite_foods.xml, as view binding would give them.
 */
public final class FavoriteFoodsBinding {
    private final NestedScrollView rootView;
    public final RecyclerView recyclerView1;
    public final TextView textView;
    public final RecyclerView recyclerView2;

    private FavoriteFoodsBinding(NestedScrollView root) {
        this.rootView = root;
        // findViewById returns null when the layout lacks an id, so a missing view leaves its
        // field null instead of failing here.
        this.recyclerView1 = root.findViewById(R.id.recyclerView1);
        this.textView = root.findViewById(R.id.textView);
        this.recyclerView2 = root.findViewById(R.id.recyclerView2);
    }

    public static FavoriteFoodsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the caller adds getRoot() to a container.
        return new FavoriteFoodsBinding((NestedScrollView) inflater.inflate(R.layout.favorite_foods, null, false));
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
