/*
 * Row holder for nutrition rows, keeping the name text and stacked progress bar that the adapter
 * looks up once and assigns after construction.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.homeworkouts.customui.ProgressStackedView;

import v1.Z_2;

public final class NutritionViewHolder extends Z_2 {

    public TextView nameText;
    public ProgressStackedView nutritionBar;

    public NutritionViewHolder(View itemView) {
        super(itemView);
    }
}
