/*
 * Fills three WorkoutActivity view fields (progress line, workout image and progress text) from
 * the inflated layout at construction. Unlike the DoneActivity binding, it attaches no listeners
 * and stores no views.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.ProgressLineView;

import v2.c_2;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        target.mProgressLineView = c_2.a(c_2.b(source, R.id.workout_progress, "field 'mProgressLineView'"), R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutImg = c_2.a(c_2.b(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = c_2.a(c_2.b(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
    }
}
