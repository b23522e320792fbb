/*
 * Fills PreviewAdapter$MyViewHolder's mExerciseName from the text view with id
 * txt_my_workout_name. unbind does nothing, so the field stays set after unbinding.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class PreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PreviewAdapter$MyViewHolder_ViewBinding(final PreviewAdapter$MyViewHolder myViewHolder, View view) {

        myViewHolder.mExerciseName = c_2.a(c_2.b(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
