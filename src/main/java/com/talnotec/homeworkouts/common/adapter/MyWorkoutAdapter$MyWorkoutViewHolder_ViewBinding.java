/*
 * Attaches a MyWorkoutAdapter.MyWorkoutViewHolder to its row view and detaches it again. The
 * constructor looks up the three display views by id, checks their types and stores them on the
 * holder. It also routes clicks on the edit, delete and container views to the holder's onClick.
 * unbind reverses this by clearing the holder's fields and the three listeners and dropping every
 * reference, so it can succeed only once.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.b_2;
import v2.c_2;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
    public View editView;
    public View deleteView;
    public View containerView;
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private MyWorkoutAdapter.MyWorkoutViewHolder target;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(final MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder, View view) {
        this.target = myWorkoutViewHolder;
        myWorkoutViewHolder.mWorkoutName = c_2.a(c_2.b(view, R.id.txt_my_workout_name, "field 'mWorkoutName'"), R.id.txt_my_workout_name, "field 'mWorkoutName'", TextView.class);
        myWorkoutViewHolder.mProgressCount = c_2.a(c_2.b(view, R.id.txt_plan_progress, "field 'mProgressCount'"), R.id.txt_plan_progress, "field 'mProgressCount'", TextView.class);
        myWorkoutViewHolder.mProgress = c_2.a(c_2.b(view, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
        // The edit, delete and container views are only click targets, not holder fields, so they
        // are fetched without a type check.
        View edit = c_2.b(view, R.id.img_edit, "method 'onClick'");
        this.editView = edit;
        edit.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                myWorkoutViewHolder.onClick(view);
            }
        });
        View delete = c_2.b(view, R.id.img_delete, "method 'onClick'");
        this.deleteView = delete;
        delete.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                myWorkoutViewHolder.onClick(view);
            }
        });
        View container = c_2.b(view, R.id.container, "method 'onClick'");
        this.containerView = container;
        container.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                myWorkoutViewHolder.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        MyWorkoutAdapter.MyWorkoutViewHolder t = this.target;
        // A second call to unbind throws IllegalStateException instead of clearing again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        t.mWorkoutName = null;
        t.mProgressCount = null;
        t.mProgress = null;
        // Each listener is removed before its reference is dropped, so those views no longer call
        // back into the holder.
        this.editView.setOnClickListener(null);
        this.editView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
