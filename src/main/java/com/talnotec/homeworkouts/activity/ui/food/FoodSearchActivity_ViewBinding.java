/*
 * Looks up FoodSearchActivity's ViewPager, TabLayout and AdView by id and stores them in the
 * activity's fields. Unbind nulls those fields so the activity no longer holds the views.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.R;

public class FoodSearchActivity_ViewBinding implements Unbinder {
  private FoodSearchActivity target;

  public FoodSearchActivity_ViewBinding(FoodSearchActivity target, View source) {
    this.target = target;
    target.vpFood = Utils.findRequiredViewAsType(source, R.id.vp_food, "field 'vpFood'", ViewPager.class);
    target.tabFood = Utils.findRequiredViewAsType(source, R.id.tab_food, "field 'tabFood'", TabLayout.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    FoodSearchActivity target = this.target;
    // A second unbind throws rather than returning, since the first call nulled target; callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.vpFood = null;
    target.tabFood = null;
    target.mAdBanner = null;
  }
}
