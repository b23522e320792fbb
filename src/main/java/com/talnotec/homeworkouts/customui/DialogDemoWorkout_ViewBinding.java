/*
 * Binds the demo dialog's views by id. Each of the four fields is looked up as a required view,
 * cast to its declared type and stored on the target. The close button gets a CloseClickListener
 * that passes the click to the target's onClick.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.R;

import v2.ViewLookup;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
    public View closeView;

    public DialogDemoWorkout_ViewBinding(DialogDemoWorkout target, View source) {
        // Each lookup and cast carries a description naming the member being bound, such as "field
        // 'mExerciseName'"; the same id is passed to both calls.
        target.mExerciseName = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mTabLayout = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        (closeView = ViewLookup.findRequiredView(source, R.id.btn_close, "method 'onClick'")).setOnClickListener(new CloseClickListener(target));
    }

    public void unbind() {
    }
}
