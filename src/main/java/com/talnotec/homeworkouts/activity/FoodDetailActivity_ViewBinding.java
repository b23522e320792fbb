package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import d.b.c_2;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Fills the three annotated fields of target from views in source, one layout id per field,
     * passing the quoted field name with each id.
     */
    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        target.mFoodDemo = c_2.a(c_2.b(source, R.id.img_food, "field 'mFoodDemo'"), R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        target.mFoodName = c_2.a(c_2.b(source, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodDescription = c_2.a(c_2.b(source, R.id.txt_food_description, "field 'mFoodDescription'"), R.id.txt_food_description, "field 'mFoodDescription'", TextView.class);
    }
}
