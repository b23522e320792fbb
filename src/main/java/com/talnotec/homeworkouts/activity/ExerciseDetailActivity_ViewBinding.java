/*
 * Wires ExerciseDetailActivity's seven view fields to their views by resource id when constructed,
 * and clears them again in unbind. Each lookup is passed the field's description along with the
 * id.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.R;

import binding.BindingUtils;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it becomes null after unbind, which is how a repeated call is
     * detected.
     */
    private ExerciseDetailActivity target;

    public ExerciseDetailActivity_ViewBinding(final ExerciseDetailActivity activity, View view) {
        this.target = activity;
        // The id and the description are passed to both findRequiredView and castView, together
        // with the class the field expects.
        activity.mExerciseName = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.txt_my_workout_name, "field 'mExerciseName'"), R.ViewIds.txt_my_workout_name, "field 'mExerciseName'", TextView.class);

        activity.mExerciseDescription = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.txt_exercise_description, "field 'mExerciseDescription'"), R.ViewIds.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        activity.mTabLayout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.tabLayout, "field 'mTabLayout'"), R.ViewIds.tabLayout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.viewPager, "field 'mViewPager'"), R.ViewIds.viewPager, "field 'mViewPager'", ViewPager.class);
        activity.frameNativeAds = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.fl_adplaceholder, "field 'frameNativeAds'"), R.ViewIds.fl_adplaceholder, "field 'frameNativeAds'", FrameLayout.class);
        activity.mFocus = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.txt_focus, "field 'mFocus'"), R.ViewIds.txt_focus, "field 'mFocus'", TextView.class);
        activity.mLevel = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.txt_level, "field 'mLevel'"), R.ViewIds.txt_level, "field 'mLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseDetailActivity activity = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the check above catches every later call.
        this.target = null;
        // All seven view references are dropped, so the activity no longer points at its views
        // after unbind.
        activity.mExerciseName = null;
        activity.mExerciseDescription = null;
        activity.mTabLayout = null;
        activity.mViewPager = null;
        activity.frameNativeAds = null;
        activity.mFocus = null;
        activity.mLevel = null;
    }
}
