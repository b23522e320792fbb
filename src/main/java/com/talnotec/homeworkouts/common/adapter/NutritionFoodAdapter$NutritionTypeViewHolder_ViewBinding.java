/*
 * Wires a category header row's label, choose text and add icon into a NutritionTypeViewHolder,
 * and sends clicks on the add icon, through a debouncing listener, to the holder's onClick. A
 * missing or mistyped view makes the lookup throw.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding implements Unbinder {
    public View addView;

    public NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionTypeViewHolder holder, View source) {
        holder.mType = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_nutri_category, "field 'mType'"), R.id.txt_nutri_category, "field 'mType'", TextView.class);
        holder.mChoose = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_choose, "field 'mChoose'"), R.id.txt_nutrition_choose, "field 'mChoose'", TextView.class);

        // The add icon is looked up once and used both as the holder's mAdd field and as the click
        // source kept in addView.
        View view = Utils.findRequiredView(source, R.id.img_add, "field 'mAdd' and method 'onClick'");
        holder.mAdd = (ImageView) Utils.castView(view, R.id.img_add, "field 'mAdd'", ImageView.class);
        addView = view;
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
