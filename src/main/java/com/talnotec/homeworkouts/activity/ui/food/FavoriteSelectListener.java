/*
 * Toggles one favorite meal in a selectable list: the adapter's selection array holds a flag per
 * row, and a click flips that row's flag and either removes the favorite's foods through the
 * owning FavoriteFoodsFragment or appends them to the view model's foods list. The row index must
 * match the array that FoodListObserver rebuilds each time the list changes. Both option values
 * run the same steps.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.List;

public final class FavoriteSelectListener implements View.OnClickListener {

    public final int option;
    public final MultiTypeAdapter holder;
    public final MealFavorite favorite;
    public final int position;

    public FavoriteSelectListener(MultiTypeAdapter multiTypeAdapter, int i, MealFavorite mealFavorite, int i2) {
        this.option = i2;
        this.holder = multiTypeAdapter;
        // position indexes selection; a stale index after the list shrinks throws
        // ArrayIndexOutOfBoundsException.
        this.position = i;
        this.favorite = mealFavorite;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                // selection must be a boolean[] and holderData a FavoriteFoodsFragment, or these
                // casts throw ClassCastException.
                boolean[] selection = (boolean[]) this.holder.selection;
                int i = this.position;
                boolean z = selection[i];
                MealFavorite mealFavorite = this.favorite;
                FavoriteFoodsFragment favoriteFoodsFragment = (FavoriteFoodsFragment) this.holder.holderData;
                if (z) {
                    selection[i] = false;
                    favoriteFoodsFragment.removeMealFoods(mealFavorite);
                } else {
                    selection[i] = true;
                    FoodViewModel foodViewModel = favoriteFoodsFragment.viewModel;
                    List<Food> list = mealFavorite.foods;
                    androidx.lifecycle.E_2 foods = foodViewModel.foods;
                    // addAll keeps duplicates: a favorite of 3 foods added to a list of 2 gives 5
                    // even if a food is already there, and the same list object is passed back to
                    // k.
                    List list2 = (List) foods.d();
                    list2.addAll(list);
                    foods.k(list2);
                }
                this.holder.f(i);
                return;
            default:
                boolean[] selection2 = (boolean[]) this.holder.selection;
                int i2 = this.position;
                boolean z2 = selection2[i2];
                MealFavorite mealFavorite2 = this.favorite;
                FavoriteFoodsFragment favoriteFoodsFragment2 = (FavoriteFoodsFragment) this.holder.holderData;
                if (z2) {
                    selection2[i2] = false;
                    favoriteFoodsFragment2.removeMealFoods(mealFavorite2);
                } else {
                    selection2[i2] = true;
                    FoodViewModel foodViewModel2 = favoriteFoodsFragment2.viewModel;
                    List<Food> list3 = mealFavorite2.foods;
                    androidx.lifecycle.E_2 foods2 = foodViewModel2.foods;
                    List list4 = (List) foods2.d();
                    list4.addAll(list3);
                    foods2.k(list4);
                }
                this.holder.f(i2);
                return;
        }
    }
}
