/*
 * Holder whose constructor passes the view to Z_2 and sets none of its fields, so they stay null
 * until assigned from outside.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class FoodDetailViewHolder extends Z_2 {

    public TextView titleText;
    public TextView subtitleText;
    public ImageView thumbView;
    public ImageView iconView;
    public View rootView;

    public FoodDetailViewHolder(View view) {

        super(view);
    }
}
