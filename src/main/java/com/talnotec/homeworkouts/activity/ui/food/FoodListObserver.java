/*
 * Receives a new list for FavoriteFoodsFragment: option 0 copies it into firstAdapter and replaces
 * the selection array with one false flag per item before calling e, so every earlier selection is
 * dropped; other options hand the list to secondAdapter.setItems.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FoodListObserver implements androidx.lifecycle.I_2 {

    public final int option;
    public final FavoriteFoodsFragment owner;

    public FoodListObserver(FavoriteFoodsFragment favoriteFoodsFragment, int i) {
        this.option = i;
        owner = favoriteFoodsFragment;
    }

    @Override // androidx.lifecycle.I_2
    public final void b(Object obj) {
        int i = this.option;
        FavoriteFoodsFragment favoriteFoodsFragment = this.owner;
        List list = (List) obj;
        switch (i) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = favoriteFoodsFragment.firstAdapter;
                ArrayList items = multiTypeAdapter.items;
                items.clear();
                items.addAll(list);
                // The array is sized to the new list so FavoriteSelectListener's row index stays
                // in range; an empty list gives a zero-length array.
                multiTypeAdapter.selection = new boolean[list.size()];
                for (int i2 = 0; i2 < list.size(); i2++) {
                    ((boolean[]) multiTypeAdapter.selection)[i2] = false;
                }
                multiTypeAdapter.e();
                return;
            default:
                favoriteFoodsFragment.secondAdapter.setItems(list);
                return;
        }
    }
}
