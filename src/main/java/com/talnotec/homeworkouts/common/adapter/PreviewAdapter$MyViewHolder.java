/*
 * A row holder with a single exercise-name text field, constructed with a null view.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.widget.TextView;

import holder.ItemHolder;

class PreviewAdapter$MyViewHolder extends ItemHolder {
    public TextView mExerciseName;

    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }


}
