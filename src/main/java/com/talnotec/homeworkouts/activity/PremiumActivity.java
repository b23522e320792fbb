/*
 * Shows the premium plan screen. It fills the price views from SKU details held by BillingManager,
 * starts a purchase flow when one of three plan rows is clicked, and stores acknowledgement
 * results in PremiumPrefs. The activity passes itself to BillingManager as the listener, so the
 * price and acknowledgement callbacks below are how billing results reach the views and
 * preferences. Leaving through back or the toolbar home button returns the stored premium flag to
 * the caller in the result intent.
 */
package com.talnotec.homeworkouts.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.b.c.m_2;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.homeworkouts.R;

import e.b.a.b_2;
import e.g.a.h.BillingManager;
import e.g.a.i.PremiumPrefs;

import java.util.Currency;

public class PremiumActivity extends m_2 implements View.OnClickListener, BillingManager.BillingListener {

    public PremiumPrefs prefs;
    public BillingManager billing;

    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.img_platinum)
    public ImageView mPlatinumIntro;
    @BindView(R.id.txt_monthly_price)
    public TextView mMonthlyPrice;
    @BindView(R.id.txt_yearly_price)
    public TextView mYearlyPrice;
    @BindView(R.id.txt_yearly_discount)
    public TextView mYearlyDiscount;
    @BindView(R.id.txt_yearly_price_nn)
    public TextView mYearlyDiscountDelta;
    @BindView(R.id.txt_left_time_price)
    public TextView mLeftTimePrice;

    @BindView(R.id.fab_restore)
    public FloatingActionButton fabPremium;

    @BindView(R.id.plan_progressBar)
    public ProgressBar mPremiumProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPremiumPrgText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        Toolbar toolbar = findViewById(R.id.toolbar);
        C0(toolbar);
        ButterKnife.bind(this, getWindow().getDecorView());

        fabPremium = findViewById(R.id.fab_restore);

        x0().m(true);

        prefs = new PremiumPrefs(this);
        // The third argument is the inverse of the stored premium flag, so prefs has to be created
        // before billing.
        billing = new BillingManager(this, this, !prefs.isPremium());
        // No prices are set here; the price views keep their layout text until the price callbacks
        // run.
        billing.connect();

        b_2.e(getApplicationContext())
                .n(R.drawable.premium_banner)
                .v(mBanner);

        b_2.e(getApplicationContext())
                .n(R.drawable.platinum_intro)
                .v(mPlatinumIntro);

        // Nothing in this class makes the plan progress bar or its label visible again.
        mPremiumProgress.setVisibility(View.INVISIBLE);
        mPremiumPrgText.setVisibility(View.INVISIBLE);

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void updatePrices() {
        SkuDetails premiumMonthly = billing.getSkuDetails(getString(R.string.txt_premium_monthly));
        // The yearly branch sits inside the monthly check because the discount and the
        // struck-through total both need the monthly price; if either SKU has no details, its
        // views are left unchanged.
        if (null != premiumMonthly) {
            mMonthlyPrice.setText(premiumMonthly.a());

            // The currency symbol is used only for the struck-through annual total below.
            Currency currency = Currency.getInstance(premiumMonthly.b.optString("price_currency_code"));
            String symbol = currency.getSymbol();
            long monthlyPrice = premiumMonthly.b.optLong("price_amount_micros");

            SkuDetails premiumYearly = billing.getSkuDetails(getString(R.string.txt_premium_yearly));
            if (null != premiumYearly) {
                mYearlyPrice.setText(premiumYearly.a());

                long yearlyPrice = premiumYearly.b.optLong("price_amount_micros");

                // Computed in long arithmetic, so the percentage is truncated before it becomes a
                // float: monthly 4,990,000 and yearly 29,990,000 micros give (59,880,000 -
                // 29,990,000) * 100 / 59,880,000 = 49, shown as "49.0%".
                float discount = (monthlyPrice * 12 - yearlyPrice) * 100 / (monthlyPrice * 12);
                mYearlyDiscount.setText(this.getString(R.string.txt_saved_money) + " " + discount + "%");

                // price in micros: insert the decimal point six digits from the end
                double delta = Double.parseDouble(new StringBuilder(String.valueOf(monthlyPrice * 12)).insert(String.valueOf(monthlyPrice * 12).length() - 6, ".").toString());
                // Continuing the example, 12 * 4,990,000 = 59,880,000 becomes "59.880000", parses
                // to 59.88 and is shown followed by the currency symbol.
                mYearlyDiscountDelta.setText(delta + " " + symbol);

                // setPaintFlags replaces the view's paint flags with strike-through alone, so the
                // undiscounted twelve-month total appears crossed out.
                mYearlyDiscountDelta.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public void updateLeftTimePrice() {
        // This uses the same lookup as updatePrices. When this product has no details, the price
        // view keeps its current text.
        SkuDetails premiumLeftTime = billing.getSkuDetails(getString(R.string.txt_premium_left_time));
        if (null != premiumLeftTime)
            mLeftTimePrice.setText(premiumLeftTime.a());
    }

    @Override
    public void onPremiumAcknowledged(boolean isSuccess) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + isSuccess);

        // The stored premium flag follows the acknowledgement result, and onBackPressed later
        // reports that flag.
        if (isSuccess) {
            prefs.setPremium(true);
        } else {
            prefs.setPremium(false);
            fabPremium.setImageResource(R.drawable.img_day_none);
        }
    }

    @Override
    public void onRemoveAdsAcknowledged(boolean isSuccess) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + isSuccess);
        if (isSuccess) {
            prefs.setAdsRemoved(false);
            Toast.makeText(this, "Removed all Ads!!", Toast.LENGTH_SHORT).show();
        } else {
            prefs.setAdsRemoved(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Intent i = getIntent();
        Bundle bundle = new Bundle();
        // The launching intent is reused as the result. PREMIUM_MEMBER is read from prefs at the
        // moment of leaving, so a purchase acknowledged on this screen is reported back.
        bundle.putBoolean("PREMIUM_MEMBER", prefs.isPremium());
        i.putExtras(bundle);
        setResult(RESULT_OK, i);
        finish();
        ActivityUtils.onActivityFinished();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Each plan row maps to a product id string resource that is passed to the purchase flow;
        // any other view id is ignored.
        switch (v.getId()) {
            case R.id.ln_premium_monthly:
                billing.launchPurchaseFlow(getString(R.string.txt_premium_monthly));
                break;
            case R.id.ln_premium_yearly:
                billing.launchPurchaseFlow(getString(R.string.txt_premium_yearly));
                break;
            case R.id.ln_premium_left_time:
                billing.launchPurchaseFlow(getString(R.string.txt_premium_left_time));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed, so both exits deliver the
                // same result.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        Log.d("HAHA", "PremiumActivity onDestroy");
        if (billing.isReady()) {
            billing.endConnection();
        }
        super.onDestroy();
    }
}
