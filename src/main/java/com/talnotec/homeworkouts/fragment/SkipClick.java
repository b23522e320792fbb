/*
 * Forwards a click on the skip view to RestFragment.onClick, passing the clicked view along
 * unchanged.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;

import v2.b_2;

public final class SkipClick extends b_2 {
  public final RestFragment fragment;

  public SkipClick(RestFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
