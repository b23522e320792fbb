/*
 * Holds the four TextViews of one level row. LevelAdapter fills these fields in
 * onCreateViewHolder, so they are null until then.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerHolder;

public final class LevelViewHolder extends RecyclerHolder {
    public TextView leftTitle;
    public TextView leftValue;
    public TextView rightTitle;
    public TextView rightValue;

    public LevelViewHolder(View itemView) {
        super(itemView);
    }
}
