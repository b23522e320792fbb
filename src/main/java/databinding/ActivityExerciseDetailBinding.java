/*
 * Holds the exercise detail screen's views as passed in, including the nested info block, and
 * stores them without any lookup; getRoot gives back the outer layout.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.LayoutBinding;

/**
 * View binding of the exercise detail screen (ui.workout.ExerciseDetailActivity).
 */
public final class ActivityExerciseDetailBinding {
    private final RelativeLayout rootView;
    /**
     * A shared LayoutBinding, so its views are read through its fields according to its kind.
     */
    public final LayoutBinding info;
    public final TabLayout tabs;
    public final TextView subtitle;
    public final TextView level;
    public final ViewPager pager;

    public ActivityExerciseDetailBinding(RelativeLayout root, LayoutBinding info, TabLayout tabs, TextView subtitle, TextView level, ViewPager pager) {
        this.rootView = root;
        this.info = info;
        this.tabs = tabs;
        this.subtitle = subtitle;
        this.level = level;
        this.pager = pager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
