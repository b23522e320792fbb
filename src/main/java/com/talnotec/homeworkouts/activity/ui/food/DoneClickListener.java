/*
 * Forwards a click to the held activity's onSave through the debouncing base class, which ignores
 * repeat clicks until it re-enables.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneClickListener extends DebouncingOnClickListener {
  public final LogMealActivity target;

  public DoneClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSave();
  }
}
