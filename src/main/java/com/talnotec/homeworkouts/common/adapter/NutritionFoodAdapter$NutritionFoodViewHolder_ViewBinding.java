/*
 * Wires a food row's views into a NutritionFoodViewHolder and sends clicks on the delete icon, the
 * detail icon and the whole row to holder.onClick, which tells them apart by view id.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the name must stay
 * in step with the holder class.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding implements Unbinder {
    /**
     * References to the three clickable views, kept after the constructor returns.
     */
    public View deleteView;
    public View detailView;
    public View containerView;

    public NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionFoodViewHolder holder, View source) {
        // findRequiredView throws if the id is missing from the row layout, and castView throws if
        // the view has a different type; the quoted text names the field in that error.
        holder.mFoodName = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        holder.mFoodType = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_food_type, "field 'mFoodType'"), R.id.txt_food_type, "field 'mFoodType'", TextView.class);
        holder.mCbFood = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.cb_food, "field 'mCbFood'"), R.id.cb_food, "field 'mCbFood'", CheckBox.class);
        holder.mFoodDemo = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_food, "field 'mFoodDemo'"), R.id.img_food, "field 'mFoodDemo'", ImageView.class);

        // The delete icon is looked up once and used both as the mDelete field and as a click
        // source.
        View view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        holder.mDelete = (ImageView) Utils.castView(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
        deleteView = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_detail, "method 'onClick'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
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
