/*
 * Forwards a click to the held activity's saveEditMeal through the debouncing base class, which
 * drops further clicks until it re-enables.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
  public final LogMealActivity target;

  public SaveClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.saveEditMeal();
  }
}
