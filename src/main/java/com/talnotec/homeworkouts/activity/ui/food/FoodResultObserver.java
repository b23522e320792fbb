/*
 * Puts each emitted list into one of FoodListFragment's two adapters, chosen once by option: 0
 * fills firstAdapter and any other value fills secondAdapter.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Feeds FoodListFragment's lists: option 0 the favourite foods, any other value the other foods.
 */
public final class FoodResultObserver implements Observer<Object> {
    public final FoodListFragment fragment;
    public final int option;

    public FoodResultObserver(FoodListFragment fragment, int option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked cast: a value that is not a List throws ClassCastException.
        List list = (List) value;
        if (option == 0) {
            fragment.firstAdapter.setItems(list);
        } else {
            fragment.secondAdapter.setItems(list);
        }
    }
}
