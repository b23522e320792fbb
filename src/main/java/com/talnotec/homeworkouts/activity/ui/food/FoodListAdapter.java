/*
 * List adapter for MyFoodActivity that shows either favorite meals (kind 0) or foods (any other
 * kind) in the same row layout. setItems replaces the contents, b reports the count, l inflates a
 * FavoriteViewHolder, and j fills its texts and attaches click listeners carrying this adapter,
 * the item and an option code. The items list is untyped, so whatever setItems receives must match
 * kind.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

import v1.Z_2;

public final class FoodListAdapter extends v1.A_2 {

    /**
     * kind decides how j casts each item: MealFavorite when 0, Food otherwise.
     */
    public final int kind;
    public final MyFoodActivity activity;
    public final ArrayList items;

    public FoodListAdapter(MyFoodActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.activity = activity;
                this.items = new ArrayList<>();
                return;
            default:
                this.activity = activity;
                this.items = new ArrayList<>();
        }
    }

    public final void setItems(List list) {
        // Contents are copied, so later changes to the caller's list show only after another
        // setItems call.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int b() {
            switch (kind) {
                case 0:
                    return this.items.size();
                default:
                    return this.items.size();
            }
    }
    @Override
    public final void j(Z_2 recyclerHolder, int i) {
        ArrayList arrayList = this.items;
        switch (kind) {
            case 0:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) recyclerHolder;
                MealFavorite mealFavorite = (MealFavorite) arrayList.get(i);
                favoriteViewHolder.nameText.setText(mealFavorite.name);
                // %.0f rounds to whole calories, e.g. energy 249.6 with description 1 cup gives
                // 250 Cal / 1 cup; String.format uses the default locale.
                favoriteViewHolder.infoText.setText(String.format("%.0f Cal / %s",
                        Float.valueOf(mealFavorite.energy),
                        mealFavorite.descriptions));
                // Option 0 on container opens the editor, option 1 on photoView asks to delete.
                favoriteViewHolder.container.setOnClickListener(new FavoriteClickListener(this, mealFavorite, 0));
                favoriteViewHolder.photoView.setOnClickListener(new FavoriteClickListener(this, mealFavorite, 1));
                return;
            default:
                FavoriteViewHolder favoriteViewHolder2 = (FavoriteViewHolder) recyclerHolder;
                Food food = (Food) arrayList.get(i);
                // Only the first serving is shown; a food with no servings throws
                // IndexOutOfBoundsException here, and a null calorie value throws on floatValue.
                float floatValue = food.getServings().get(0).getCalories().floatValue();
                favoriteViewHolder2.nameText.setText(food.getName());
                favoriteViewHolder2.infoText.setText(String.format("%.0f Cal / %s",
                        Float.valueOf(floatValue),
                        food.getServings().get(0).getServingDescription()));
                favoriteViewHolder2.container.setOnClickListener(new FoodItemClickListener(this, food, 0));
                favoriteViewHolder2.photoView.setOnClickListener(new FoodItemClickListener(this, food, 1));
        }
    }
    @Override
    public final Z_2 l(ViewGroup viewGroup, int i) {
        switch (kind) {
            case 0:
                // Inflating with a null parent drops the layout_ attributes of the row's root
                // view.
                return new FavoriteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_food_favorite, null));
            default:
                return new FavoriteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_food_favorite, null));
        }
    }
}
