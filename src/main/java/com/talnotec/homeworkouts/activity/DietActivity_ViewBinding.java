package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import binding.BindingUtils;

/**
 * Assigns DietActivity's bound views and routes the shopping-list button click to
 * DietActivity.onClick().
 */
public class DietActivity_ViewBinding implements Unbinder {

    public View shoppingListButton;

    public DietActivity_ViewBinding(final DietActivity activity, View view) {
        activity.mMealRc = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.rc_diet, "field 'mMealRc'"), R.ViewIds.rc_diet, "field 'mMealRc'", RecyclerView.class);
        activity.mBanner = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.img_banner, "field 'mBanner'"), R.ViewIds.img_banner, "field 'mBanner'", ImageView.class);
        activity.mProgressDiet = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.plan_progressBar, "field 'mProgressDiet'"), R.ViewIds.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
        activity.mProgressTxt = BindingUtils.castView(BindingUtils.findRequiredView(view, R.ViewIds.txt_plan_progress, "field 'mProgressTxt'"), R.ViewIds.txt_plan_progress, "field 'mProgressTxt'", TextView.class);

        View rewardBtn = BindingUtils.findRequiredView(view, R.ViewIds.btn_shopping_list, "method 'onClick'");
        // Holds the button view so the binding keeps a reference to the view whose listener it
        // set.
        shoppingListButton = rewardBtn;
        rewardBtn.setOnClickListener(new ButtonClickListener(activity));
    }
}
