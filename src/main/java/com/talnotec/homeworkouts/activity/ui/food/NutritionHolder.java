package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.homeworkouts.customui.ProgressStackedView;

import v1.Z_2;

/**
 * One nutrient row of AdNutritionAdapter (layout item_nutrition): "name amount unit", the stacked
 * min/recommended/max bar and the sources text. AdNutritionAdapter fills the fields after inflating.
 */
public final class NutritionHolder extends Z_2 {
    public TextView nameText;
    public TextView detailText;
    public ProgressStackedView nutritionView;

    public NutritionHolder(View itemView) {
        super(itemView);
    }
}
