/*
 * Binds FoodLibraryFragment's two RecyclerView fields by id and clears them on unbind.
 * findRequiredViewAsType fails at bind time when either id is missing or the view has another
 * type.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class FoodLibraryFragment_ViewBinding implements Unbinder {
  private FoodLibraryFragment target;

  public FoodLibraryFragment_ViewBinding(FoodLibraryFragment target, View source) {
    this.target = target;
    target.mFoodLibList = Utils.findRequiredViewAsType(source, R.id.rc_food, "field 'mFoodLibList'", RecyclerView.class);
    target.mFoodRecent = Utils.findRequiredViewAsType(source, R.id.rc_food_recent, "field 'mFoodRecent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodLibraryFragment target = this.target;
    // A second unbind returns silently, because the first call already nulled target.
    if (target == null) return;
    this.target = null;
    target.mFoodLibList = null;
    target.mFoodRecent = null;
  }
}
