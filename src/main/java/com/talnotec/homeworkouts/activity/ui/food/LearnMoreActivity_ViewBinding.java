/*
 * Binds the single RecyclerView of LearnMoreActivity by id and clears it on unbind, which throws
 * if called twice.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  private LearnMoreActivity target;

  public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source) {
    this.target = target;

    // Throws at bind time if rc_learn_more is absent or is not a RecyclerView, so a layout
    // mismatch shows up immediately.
    target.mLearnMoreList = Utils.findRequiredViewAsType(source, R.id.rc_learn_more, "field 'mLearnMoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLearnMoreList = null;
  }
}
