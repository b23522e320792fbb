/*
 * Row holder for MealAdapter; its fields stay null until MealAdapter.l looks them up after
 * constructing it.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class MealViewHolder extends Z_2 {

    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    public TextView caloriesText;
    public ImageView deleteView;

    public MealViewHolder(View view) {
        super(view);
    }
}
