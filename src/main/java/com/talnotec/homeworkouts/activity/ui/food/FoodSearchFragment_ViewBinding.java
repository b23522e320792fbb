/*
 * Wires FoodSearchFragment's SearchView and results RecyclerView to views found by id in the
 * inflated layout, and nulls both fields on unbind.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class FoodSearchFragment_ViewBinding implements Unbinder {
  private FoodSearchFragment target;

  public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source) {
    this.target = target;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_food, "field 'searchView'", SearchView.class);
    target.mFoodSearch = Utils.findRequiredViewAsType(source, R.id.rc_food_search, "field 'mFoodSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodSearchFragment target = this.target;
    // unbind throws on a second call because the first call cleared target, so the fragment's
    // fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.searchView = null;
    target.mFoodSearch = null;
  }
}
