/*
 * Row holder for a nutrient's name, stacked progress bar and value; the constructor looks nothing
 * up, so the three fields stay null until set elsewhere.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.homeworkouts.customui.ProgressStackedView;

import recycler.RecyclerHolder;

public final class NutrientViewHolder extends RecyclerHolder {
    public TextView nameText;
    public ProgressStackedView progressView;
    public TextView valueText;

    public NutrientViewHolder(View view) {
        super(view);
    }
}
