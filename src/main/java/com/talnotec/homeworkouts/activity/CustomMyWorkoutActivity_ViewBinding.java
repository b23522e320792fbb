/*
 * Fills the activity's mRecyclerView from the rc_custom_workout view when constructed; unbind
 * nulls that field and the target.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import binding.BindingUtils;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {

    private CustomMyWorkoutActivity target;

    public CustomMyWorkoutActivity_ViewBinding(final CustomMyWorkoutActivity activity, View view) {
        this.target = activity;
        activity.mRecyclerView = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.rc_custom_workout, "field 'mRecyclerView'"), R.ViewIds.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Because target is nulled on the first call, a repeated unbind is ignored instead of
        // throwing.
        if (target != null) {
            target.mRecyclerView = null;
            target = null;
        }
    }
}
