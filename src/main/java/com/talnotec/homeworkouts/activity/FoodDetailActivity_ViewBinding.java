/*
 * Fills FoodDetailActivity's image field and two text fields from a root view, and clears them
 * again on unbind; ButterKnife.bind in the activity creates it.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import butterknife.internal.Utils;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell a first call from a repeat.
     */
    private FoodDetailActivity target;

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when no view has the id, and castView throws when the view is
        // not the field's type; the quoted field name is used only in those error messages.
        target.mFoodDemo = Utils.castView(Utils.findRequiredView(source, R.id.img_food, "field 'mFoodDemo'"), R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        target.mFoodName = Utils.castView(Utils.findRequiredView(source, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_food_description, "field 'mFoodDescription'"), R.id.txt_food_description, "field 'mFoodDescription'", TextView.class);
    }

    // Clears the bound fields; a second call throws, as the generated bindings do.
    @Override
    public void unbind() {
        FoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFoodDemo = null;
        target.mFoodName = null;
        target.mFoodDescription = null;
    }
}
