/*
 * Shows a screen for setting a weekly workout goal and the first day of the week with two number
 * pickers, seeded from the GOAL_OF_WEEK and FIRST_DAY_OF_WEEK preferences held by an AdsHelper.
 * onCreate inflates the layout, checks that six required child views exist, and builds a
 * GoalBinding from them. It then configures the pickers: the goal runs from 1 to 7, and the first
 * day from 0 to 2 with labels from a DayOfWeekFormatter. Value changes and the save button are
 * handed to listener objects constructed with this activity. The app language is applied when the
 * base context is attached, and the ad view is hidden.
 */
package com.talnotec.homeworkouts.activity.ui.weekgoal;

import app.broadcast.receivers.PrefsUtil;

import app.report.chart.AdLoadCallback;

import goal.DayOfWeekFormatter;

import goal.ValueChangeListener;

import app.clicks.ActionClickListener;

import data.GoalBinding;

import helper.AdsHelper;

import locale.LocaleHelper;

import views.ViewFinder;

import com.google.android.gms.ads.AdRequest;


import compat.BaseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SetGoalActivity extends BaseActivity {

    public GoalBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Defaults to 5, the same fallback used when the preference is missing; onCreate overwrites it
     * with the stored value.
     */
    public int goalOfWeek = 5;
    /**
     * Value for the first-day picker, which accepts only 0, 1 or 2; 0 is also the fallback when
     * nothing is stored.
     */
    public int firstDayOfWeek = 0;
    public AdView adView;
    public AdsHelper preferences;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the incoming uiMode, which holds the night-mode and UI-type bits, and takes every
        // other setting from the base context's current configuration; a null override is passed
        // on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored language longer than two characters, for example "en-US", is cut to its first
        // two, "en"; any other value, including the empty default, falls back to the device's
        // default language.
        String language = PrefsUtil.getDefaultPreferences(newBase).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        // The wrapped context carries the chosen language, so resources loaded through this
        // activity use it.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        boolean adsEnabled = false;
        View view = layoutInflater.inflate(2131558461, null, false);
        // missingId always holds the ID about to be checked, and each view that is found moves it
        // on to the next one. If a lookup fails, the exception below therefore names the first
        // missing view; all six views must be present.
        int missingId = 2131361886;
        if ((AdView) ViewFinder.findChildViewById(view, 2131361886) != null) {
            missingId = 2131361941;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131361941) != null) {
                missingId = 2131361972;
                Button saveButton = (Button) ViewFinder.findChildViewById(view, 2131361972);
                if (saveButton != null) {
                    missingId = 2131362219;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131362219) != null) {
                        missingId = 2131362478;
                        NumberPicker firstDayPicker = (NumberPicker) ViewFinder.findChildViewById(view, 2131362478);
                        if (firstDayPicker != null) {
                            missingId = 2131362481;
                            NumberPicker goalPicker = (NumberPicker) ViewFinder.findChildViewById(view, 2131362481);
                            if (goalPicker != null) {
                                // The root of the layout must be a RelativeLayout for this cast to
                                // succeed; it becomes the content view.
                                RelativeLayout layout = (RelativeLayout) view;
                                this.binding = new GoalBinding(layout, saveButton, firstDayPicker, goalPicker, 17);
                                setContentView(layout);

                                FirebaseAnalytics.getInstance(this).a(new Bundle(), "scr_set_goal");

                                setTitle(getString(2131952316));

                                this.preferences = new AdsHelper(this);
                                Locale locale = Locale.getDefault();
                                SimpleDateFormat format = new SimpleDateFormat("EEEE", locale);
                                // Both values come from the AdsHelper's SharedPreferences; a goal
                                // of 5 and a first day of 0 are used when nothing has been saved.
                                goalOfWeek = this.preferences.sharedPreferences.getInt("GOAL_OF_WEEK", 5);
                                firstDayOfWeek = this.preferences.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0);
                                ((NumberPicker) this.binding.goalPicker).setMinValue(1);
                                ((NumberPicker) this.binding.goalPicker).setMaxValue(7);
                                ((NumberPicker) this.binding.goalPicker).setValue(goalOfWeek);
                                ((NumberPicker) this.binding.goalPicker).setWrapSelectorWheel(false);
                                ((NumberPicker) this.binding.firstDayPicker).setMaxValue(2);
                                ((NumberPicker) this.binding.firstDayPicker).setMinValue(0);
                                ((NumberPicker) this.binding.firstDayPicker).setWrapSelectorWheel(false);
                                // The pickers are set up just above this line: the goal picker
                                // takes 1 to 7 without wrapping and shows the stored goal, and the
                                // first-day picker takes 0 to 2 without wrapping. This calendar
                                // and the full day-name pattern EEEE go to the formatter that
                                // labels those three values.
                                Calendar instance = Calendar.getInstance(Locale.getDefault());
                                ((NumberPicker) this.binding.firstDayPicker).setFormatter(new DayOfWeekFormatter(instance, format));
                                ((NumberPicker) this.binding.firstDayPicker).invalidate();
                                ((NumberPicker) this.binding.firstDayPicker).setValue(firstDayOfWeek);
                                ((NumberPicker) this.binding.goalPicker).setOnValueChangedListener(new ValueChangeListener(this, 0));
                                ((NumberPicker) this.binding.firstDayPicker).setOnValueChangedListener(new ValueChangeListener(this, 1));
                                ((Button) this.binding.buttonSave).setOnClickListener(new ActionClickListener(this, 2));
                                // The ad view is looked up again in the content view and hidden;
                                // it stays hidden unless the request branch below runs.
                                this.adView = (AdView) findViewById(2131361886);
                                adView.setVisibility(View.GONE);
                                Locale dateLocale = Locale.getDefault();
                                new SimpleDateFormat("dd/MMMM/yyyy", dateLocale);
                                // The preferences are opened under the name from PrefsUtil with
                                // mode 0, which is private mode.
                                SharedPreferences sharedPreferences = getSharedPreferences(PrefsUtil.getPreferencesName(this), 0);
                                sharedPreferences.edit();
                                sharedPreferences.getBoolean("PREMIUM_MEMBER", false);
                                // The first operand is always false, so no ad is ever requested.
                                if ((1 == 0 ? sharedPreferences.getBoolean("IS_SHOW_ADS", true) : adsEnabled)
                                        && sharedPreferences.getBoolean("OK_SPLASH", true)) {
                                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                    AdRequest request = new AdRequest(requestBuilder);
                                    adView.a(request);
                                    adView.setAdListener(new AdLoadCallback(this, 2));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing ID, and the
        // NullPointerException carries that text.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The system UI flags are reapplied each time the window gains focus, so they are restored
        // after focus returns, for example when a dialog closes.
        if (z) {
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
