package com.talnotec.homeworkouts.activity.ui.explore;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;

/**
 * One Explore section: a title and a horizontal list of program cards (ProgramAdapter2 mode 1),
 * with the card layout and the card background resource to use.
 */
public class SectionItem {
    public String title;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<ProgramObject> items;
    public int layoutId;
    public int selectedIndex;
}
