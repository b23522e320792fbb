/*
 * Shows the day's four meal slots in FoodActivity: each row gets its title, and either the logged
 * meal's calories and description or the slot's own icon when nothing is logged, plus click
 * listeners that open the meal or its options. All fields are set from outside, since no
 * constructor fills them.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.a0_2;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Meal;

import java.util.ArrayList;

import v1.Z_2;

public final class MealAdapter extends v1.A_2 {

    public FoodActivity activity;
    public int[] icons;
    public ArrayList<Meal> meals;
    public String[] titles;
    public String[] labels;
    public long timestamp;

    @Override
    public final int b() {
        // The row count is fixed at four, so titles, meals and icons each need at least four
        // entries or j throws.
        return 4;
    }
    @Override
    public final void j(Z_2 recyclerHolder, int i) {
        MealViewHolder mealViewHolder = (MealViewHolder) recyclerHolder;
        mealViewHolder.titleText.setText(this.titles[i]);

        Meal meal = this.meals.get(i);
        // A null or empty description counts as nothing logged.
        if (meal.getDescriptions() != null && !meal.getDescriptions().isEmpty()) {
            mealViewHolder.iconView.setImageResource(R.drawable.ic_meal);
            // %.0f rounds and the newline splits the label, so energy 512.4 shows 512 over CAL.
            mealViewHolder.caloriesText.setText(String.format("%.0f\nCAL", meal.getEnergy()));
            mealViewHolder.caloriesText.setVisibility(View.VISIBLE);
            mealViewHolder.subtitleText.setVisibility(View.VISIBLE);
            mealViewHolder.subtitleText.setText(meal.getDescriptions());
        } else {
            mealViewHolder.iconView.setImageResource(this.icons[i]);
            // Each branch sets both visibilities, so a reused row never keeps the other state's
            // views.
            mealViewHolder.subtitleText.setVisibility(View.GONE);
            mealViewHolder.caloriesText.setVisibility(View.GONE);
        }
        mealViewHolder.a.setOnClickListener(new MealItemClickListener(this, meal, 0));
        mealViewHolder.deleteView.setOnClickListener(new MealItemClickListener(this, meal, 1));
    }
    @Override
    public final Z_2 l(ViewGroup viewGroup, int i) {
        View inflate = a0_2.f(viewGroup, R.layout.row_meal, viewGroup, false);
        MealViewHolder mealViewHolder = new MealViewHolder(inflate);
        mealViewHolder.titleText = (TextView) inflate.findViewById(R.id.txt_meal_title);
        mealViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.txt_meal_subtitle);
        mealViewHolder.deleteView = (ImageView) inflate.findViewById(R.id.img_meal_delete);
        mealViewHolder.iconView = (ImageView) inflate.findViewById(R.id.img_meal_icon);
        mealViewHolder.caloriesText = (TextView) inflate.findViewById(R.id.txt_meal_calories);
        return mealViewHolder;
    }
}
