/*
 * Binds PremiumActivity's view fields to the views with matching ids under the source view, and
 * attaches click listeners to the three plan rows. Each listener forwards the clicked view to
 * PremiumActivity.onClick. All the work happens in the constructor, which writes straight into the
 * target's public fields.
 */
package com.talnotec.homeworkouts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.homeworkouts.R;

import d.b.b_2;
import d.b.c_2;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Each of the three row fields keeps the view that received a click listener, one per plan.
   */
  public View leftTimeView;

  public View yearlyView;

  public View monthlyView;

  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    View view;
    // fabPremium is bound here by id, and PremiumActivity.onCreate later assigns the same id again
    // with findViewById.
    target.fabPremium = c_2.a(c_2.b(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = c_2.a(c_2.b(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = c_2.a(c_2.b(source, R.id.img_platinum, "field 'mPlatinumIntro'"), R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = c_2.a(c_2.b(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = c_2.a(c_2.b(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = c_2.a(c_2.b(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'"), R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = c_2.a(c_2.b(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = c_2.a(c_2.b(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = c_2.a(c_2.b(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = c_2.a(c_2.b(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'"), R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    // The local view variable is reused for each row; the field keeps the reference after the next
    // lookup overwrites the variable.
    view = c_2.b(source, R.id.ln_premium_left_time, "method 'onClick'");
    leftTimeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        // All three listeners call the same method, which picks the product from v's id. The ids
        // looked up here must therefore match the cases in PremiumActivity.onClick.
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.ln_premium_yearly, "method 'onClick'");
    yearlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.ln_premium_monthly, "method 'onClick'");
    monthlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
