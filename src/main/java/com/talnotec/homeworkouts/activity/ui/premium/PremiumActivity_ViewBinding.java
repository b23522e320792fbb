/*
 * Binds a PremiumActivity to its layout. Text, image, progress and button views are looked up by
 * id, checked against their expected class and stored on the activity. Three plan rows (monthly,
 * yearly and lifetime) are stored on the activity and also kept here, each with its own click
 * listener. The start button and the continue-with-ad text get listeners too. All five listeners
 * call the same onClick on the activity with the clicked view, so that method has to tell the
 * sources apart from the view it receives.
 */
package com.talnotec.homeworkouts.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.homeworkouts.R;

import v2.ViewUtils;

public class PremiumActivity_ViewBinding implements Unbinder {
    public View monthlyView;
    public View yearlyView;
    public View lifetimeView;
    public View startView;
    public View continueAdView;

    public PremiumActivity_ViewBinding(PremiumActivity target, View root) {
        target.fabPremium = ViewUtils.castView(ViewUtils.findView(root, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
        target.mBanner = ViewUtils.castView(ViewUtils.findView(root, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mMonthlyPrice = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
        target.mYearlyPrice = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
        target.mLeftTimePrice = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
        target.mPremiumProgress = ViewUtils.castView(ViewUtils.findView(root, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
        target.mPremiumPrgText = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
        // The plan rows are assigned without a castView check, and the one View found here is used
        // both for lnMonthly and for the listener.
        View view = ViewUtils.findView(root, R.id.ln_premium_monthly, "field 'lnMonthly' and method 'onClick'");
        target.lnMonthly = view;
        monthlyView = view;
        view.setOnClickListener(new MonthlyClickListener(target));
        // view is reused for each row, so each binding field is set before the next lookup
        // replaces it.
        view = ViewUtils.findView(root, R.id.ln_premium_yearly, "field 'lnYearly' and method 'onClick'");
        target.lnYearly = view;
        yearlyView = view;
        view.setOnClickListener(new YearlyClickListener(target));
        view = ViewUtils.findView(root, R.id.ln_premium_left_time, "field 'lnLifeTime' and method 'onClick'");
        target.lnLifeTime = view;
        lifetimeView = view;
        view.setOnClickListener(new LifetimeClickListener(target));
        // The three plan icons are bound after the rows but get no listeners.
        target.imgMonthly = ViewUtils.castView(ViewUtils.findView(root, R.id.img_monthly, "field 'imgMonthly'"), R.id.img_monthly, "field 'imgMonthly'", ImageView.class);
        target.imgYearly = ViewUtils.castView(ViewUtils.findView(root, R.id.img_yearly, "field 'imgYearly'"), R.id.img_yearly, "field 'imgYearly'", ImageView.class);
        target.imgLifetime = ViewUtils.castView(ViewUtils.findView(root, R.id.img_lifetime, "field 'imgLifetime'"), R.id.img_lifetime, "field 'imgLifetime'", ImageView.class);
        target.tvSubscriptionManager = ViewUtils.castView(ViewUtils.findView(root, R.id.tv_subscription_manager, "field 'tvSubscriptionManager'"), R.id.tv_subscription_manager, "field 'tvSubscriptionManager'", TextView.class);
        // The start button and the continue-with-ad text are never stored on the activity; only
        // these binding fields hold them.
        startView = ViewUtils.findView(root, R.id.btn_premium_start, "method 'onClick'");
        startView.setOnClickListener(new PremiumStartClickListener(target));
        continueAdView = ViewUtils.findView(root, R.id.txt_continue_ad, "method 'onClick'");
        continueAdView.setOnClickListener(new ContinueAdClickListener(target));
    }
}
