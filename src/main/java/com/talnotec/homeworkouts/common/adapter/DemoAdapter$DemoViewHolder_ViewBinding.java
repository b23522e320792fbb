/*
 * Connects a DemoAdapter.DemoViewHolder to its inflated row view. Each annotated field is looked
 * up by resource id in the given view, type-checked and stored on the holder. The delete, detail
 * and container views get listeners that pass clicks to the holder's single onClick, which tells
 * them apart by view id. The three clickable views are also kept on this object.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.b_2;
import v2.c_2;

public class DemoAdapter$DemoViewHolder_ViewBinding implements Unbinder {
    public View deleteView;
    public View detailView;
    public View containerView;

    public DemoAdapter$DemoViewHolder_ViewBinding(final DemoAdapter.DemoViewHolder demoViewHolder, View view) {
        demoViewHolder.mDemoExercise = c_2.a(c_2.b(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        demoViewHolder.mDragHandle = c_2.a(c_2.b(view, R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
        // The delete view is looked up once and used both as the holder field and as the click
        // target, which is why its description string names both uses.
        View delete = c_2.b(view, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        demoViewHolder.mDelete = c_2.a(delete, R.id.img_delete, "field 'mDelete'", ImageView.class);
        this.deleteView = delete;
        delete.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                demoViewHolder.onClick(view);
            }
        });
        View detail = c_2.b(view, R.id.img_detail, "field 'mDetail' and method 'onClick'");
        // The detail view is type-checked as an ImageView, but unlike the other image views the
        // result is not stored on the holder; only its click listener is set.
        c_2.a(detail, R.id.img_detail, "field 'mDetail'", ImageView.class);
        this.detailView = detail;
        detail.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                demoViewHolder.onClick(view);
            }
        });
        demoViewHolder.mExerciseName = c_2.a(c_2.b(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        demoViewHolder.mReps = c_2.a(c_2.b(view, R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
        // The container is stored as a plain View with no type check, because the holder declares
        // mContainer as View.
        View container = c_2.b(view, R.id.container, "field 'mContainer' and method 'onClick'");
        demoViewHolder.mContainer = container;
        this.containerView = container;
        container.setOnClickListener(new b_2() {
            @Override
            public final void a(View view) {
                demoViewHolder.onClick(view);
            }
        });
    }
}
