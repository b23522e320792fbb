/*
 * Keeps the demo dialog's views as final fields typed as plain View, so callers cast them back to
 * Button, TabLayout, TextView or ViewPager before use.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of dialog_demo_layout: close button, tabs, description, exercise name (primaryView)
 * and the Animation/Video pager (contentView).
 */
public final class ExerciseTabsBinding {
    public final ConstraintLayout root;
    public final View button;
    public final View tabs;
    public final View detailText;
    public final View primaryView;
    public final View contentView;

    /**
     * The name text is stored as primaryView and the pager as contentView; the other fields match
     * their parameters.
     */
    public ExerciseTabsBinding(ConstraintLayout root, Button button, TabLayout tabs, TextView detailText, TextView nameText, ViewPager pager) {
        this.root = root;
        this.button = button;
        this.tabs = tabs;
        this.detailText = detailText;
        this.primaryView = nameText;
        this.contentView = pager;
    }
}
