package com.talnotec.homeworkouts.activity.ui.explore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import v1.Z_2;

/**
 * One Explore section row (layout item_section): its title and its inner card list. MultiTypeAdapter
 * fills the fields after inflating.
 */
public final class SectionViewHolder extends Z_2 {
    public TextView title;
    public RecyclerView list;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
