/*
 * Connects DietActivity to its layout: four views are looked up by id, cast and stored in the
 * activity's fields. The shopping-list button gets a ButtonClickListener that calls the activity's
 * onClick. unbind undoes all of this in one pass.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind can remove the click listener from the same button it was set on.
     */
    public View shoppingListButton;
    private DietActivity target;

    public DietActivity_ViewBinding(final DietActivity activity, View view) {
        this.target = activity;
        activity.mMealRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
        activity.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        activity.mProgressDiet = Utils.castView(Utils.findRequiredView(view, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
        activity.mProgressTxt = Utils.castView(Utils.findRequiredView(view, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);

        // The button is required even though no activity field stores it; only the click handler
        // uses it.
        View rewardBtn = Utils.findRequiredView(view, R.id.btn_shopping_list, "method 'onClick'");
        shoppingListButton = rewardBtn;
        rewardBtn.setOnClickListener(new ButtonClickListener(activity));
    }

    // Clears the bound fields and the button's listener; a second call throws, as the generated
    // bindings do.
    @Override
    public void unbind() {
        DietActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMealRc = null;
        target.mBanner = null;
        target.mProgressDiet = null;
        target.mProgressTxt = null;
        // Removing the listener also drops the ButtonClickListener, which holds a reference to the
        // activity.
        shoppingListButton.setOnClickListener(null);
        shoppingListButton = null;
    }
}
