/*
 * Wires a history row's day label, food count and status icon into an NHViewHolder and makes the
 * row container clickable. The container is looked up once and used both as the holder's
 * mContainer, whose background the adapter swaps on bind, and as the click source. Its debouncing
 * listener forwards each accepted click to holder.onClick. ButterKnife.bind finds this class by
 * name from the holder's constructor.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class NutritionHistoryAdapter$NHViewHolder_ViewBinding implements Unbinder {
    public View containerView;

    public NutritionHistoryAdapter$NHViewHolder_ViewBinding(final NutritionHistoryAdapter.NHViewHolder holder, View source) {
        holder.mNutritionDay = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_day, "field 'mNutritionDay'"), R.id.txt_nutrition_day, "field 'mNutritionDay'", TextView.class);
        holder.mFoodsNumber = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_food_number, "field 'mFoodsNumber'"), R.id.txt_nutrition_food_number, "field 'mFoodsNumber'", TextView.class);
        holder.mStatus = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_nutrition_status, "field 'mStatus'"), R.id.img_nutrition_status, "field 'mStatus'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
        holder.mContainer = view;
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
    }


}
