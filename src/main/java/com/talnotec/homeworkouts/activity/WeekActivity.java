/*
 * Shows one workout program as a list of days, with a header image, a progress bar and a days-left
 * count, and lets the user open a day, reset the plan or edit it. The program arrives as the PLAN
 * parcelable in the launch intent. loadWeek reads it, loads its routines through the application's
 * content loader, reads the number of completed days and fills every view from those values.
 * openDay starts a rest or preview screen for a 0-based day and sets reloadOnResume, so onResume
 * rebuilds the screen with the new progress. attachBaseContext sets the locale from the stored
 * language before any view is created.
 */
package com.talnotec.homeworkouts.activity;

import app.broadcast.receivers.PrefsUtil;

import layouts.ActivityWeekListBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.adapter.ProgramAdapter2;

import databinding.WeekListBinding;

import helper.AdsHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.ui.food.ResetDialogListener;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.splash.SplashClickHandler;

import com.bumptech.glide.request.RequestOptions;

import app.report.chart.AdLoadCallback;

import analytics.AnalyticsLogger;

import views.ViewFinder;

import locale.LocaleHelper;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity
        extends AppCompatActivity {

    public ActivityWeekListBinding binding;
    public AdsHelper adsHelper;
    // Set just before a day screen is started. onResume clears it and calls loadWeek once, so the
    // progress shown matches what happened on that screen.
    public boolean reloadOnResume = false;
    public ProgramObject program;
    public ProgramAdapter2 adapter;
    // Routines of the current plan in day order. Its size is the day count, and openDay indexes it
    // directly with a 0-based day.
    public ArrayList routines;
    // The launch intent's own extras, kept and changed in place. openDay writes DAY_NUMBER into
    // this bundle and passes it on, so the next screen also gets PLAN and anything else the caller
    // sent.
    public Bundle extras;
    public int totalDays;
    // Stored progress for the program id. It is compared with the routine count to decide whether
    // the whole plan is done.
    public int completedDays;
    public static final int DEFAULT_INDEX = 0;

    // The day index is 0-based, as in routines, while the bundle stores it 1-based under DAY, so
    // tapping the first day gives index 0 and DAY 1. The checks run in order. No routines shows a
    // toast only. An index at or past the end, such as 28 in a 28-day plan, shows a toast and the
    // reset dialog. Otherwise, a routine with no exercises opens RestTimeActivity and any other
    // routine opens PreviewActivity. Any exception is printed and the tap does nothing.
    public final void openDay(int day) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("DAY", day + 1);
            bundle.putInt("ProgramId", this.program.id);
            bundle.putString("ProgramName", this.program.name);
            FirebaseAnalytics.getInstance(this).a(bundle, "click_goto_day_scr_week");
            if (this.routines.size() == 0) {
                Toast.makeText((Context) this, (CharSequence) "No Workout!", (int) 0).show();
                return;
            }
            if (day >= this.routines.size()) {
                Toast.makeText((Context) this, (CharSequence) "Full Workout!", (int) 0).show();
                this.showResetDialog();
                return;
            }
            WorkoutRoutine routine = (WorkoutRoutine) this.routines.get(day);
            if (routine.exercises.size() == 0) {
                this.extras.putInt("DAY_NUMBER", day);
                this.reloadOnResume = true;
                Intent in = new Intent((Context) this, RestTimeActivity.class);
                in.putExtras(this.extras);
                this.startActivity(in);
                return;
            }
            this.reloadOnResume = true;
            Intent in = new Intent((Context) this, PreviewActivity.class);
            // DAY_NUMBER is written before putExtras because the intent takes the bundle's entries
            // at that call. Writing it afterwards would not reach PreviewActivity.
            this.extras.putInt("DAY_NUMBER", day);
            in.putExtras(this.extras);
            this.startActivity(in);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Rebuilds the whole screen from the intent and stored progress. It runs from onCreate and
    // again from onResume after a day screen. Each call creates a new AdsHelper and a new adapter
    // and reads the routines again. If no PLAN was passed, program is null on the first call, the
    // first use of it throws, and the catch leaves the views unfilled.
    public final void loadWeek() {
        try {
            this.adsHelper = new AdsHelper((Context) this);
            this.extras = this.getIntent().getExtras();
            Bundle planExtras = this.extras;
            if (planExtras != null) {
                this.program = planExtras.getParcelable("PLAN");
            }
            FitnessApplication application = FitnessApplication.instance;
            this.routines = ((FitnessApplication) this.getApplicationContext()).contentLoader.loadPlan(this.program.plan);
            this.totalDays = this.routines.size();
            this.completedDays = this.adsHelper.getProgress(this.program.id);
            this.setTitle(this.program.name.toUpperCase());
            ((WeekListBinding) this.binding.weekList).recyclerView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager((Context) this, 1));
            ((WeekListBinding) this.binding.weekList).recyclerView.setNestedScrollingEnabled(false);
            this.adapter = new ProgramAdapter2();
            // Two arrays of seven resource ids each are given to the adapter as they are.
            this.adapter.items = new int[]{2131362058, 2131362059, 2131362060, 2131362061, 2131362062, 2131362063, 2131362064};
            this.adapter.viewIds = new int[]{2131362306, 2131362307, 2131362308, 2131362309, 2131362310, 2131362311, 2131362312};
            // dayCount and currentDay start at 0. They get their real values only after
            // setAdapter, from totalDays and completedDays, and the adapter keeps a reference back
            // to this activity.
            this.adapter.dayCount = 0;
            this.adapter.currentDay = 0;
            this.adapter.program = this;
            ((WeekListBinding) this.binding.weekList).recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
            this.adapter.dayCount = this.totalDays;
            this.adapter.currentDay = this.completedDays;
            // Program ids below 50, such as 12, load the header from a bundled asset under demo/.
            // Ids from 50 up, such as 57, load from a remote base path with centre cropping.
            if (this.program.id < 50) {
                com.bumptech.glide.Glide.with(this).load(Uri.parse((String) ("file:///android_asset/demo/" + this.program.image))).into((ImageView) this.binding.headerImage);
            } else {
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                com.bumptech.glide.Glide.with(this).load(Uri.parse((String) ("https://fitness-content.example/new_workout/explore/" + this.program.image))).apply(options).into((ImageView) this.binding.headerImage);
            }
            ((ProgressBar) this.binding.progressBar).setMax(this.totalDays);
            ((ProgressBar) this.binding.progressBar).setProgress(this.completedDays);
            ((TextView) this.binding.daysLeftText).setText((CharSequence) ((this.totalDays - this.completedDays) + " " + this.getString(2131952036)));
            // If stored progress already covers every routine, for example 28 of 28, the reset
            // dialog opens at once. This happens again on every reload while the plan stays
            // complete.
            if (this.completedDays >= this.routines.size()) {
                this.showResetDialog();
            }
            ((Button) this.binding.startButton).setOnClickListener((View.OnClickListener) new SplashClickHandler(this, 1));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Shows a dialog whose title is a localized string followed by the program name. The negative
    // button has no listener, so it only dismisses the dialog. The positive button goes to
    // ResetDialogListener with this activity and the value 2. It is reached from openDay past the
    // last day, from loadWeek when the plan is complete, and from a menu item.
    public final void showResetDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Context) this);
        String string = this.getString(2131952211);
        builder.setTitle(string + " " + this.program.name);
        builder.setNegativeButton(this.getString(17039360), null);
        builder.setPositiveButton(this.getString(17039370), new ResetDialogListener(this, 2));
        builder.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context baseContext) {
        String str;
        SharedPreferences prefs = PrefsUtil.getPreferences(baseContext);
        String language = prefs.getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            str = language.substring(0, 2);
        } else {
            str = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.setLocale(baseContext, str));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View root = layoutInflater.inflate(2131558465, null, false);
        // Every required view is looked up; the first missing one aborts with its resource name
        AdView adView = (AdView) ViewFinder.findChildViewById(root, 2131361886);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131361886)));
        }
        // The app bar and several other views are only checked here; they are not kept in the
        // binding.
        if ((AppBarLayout) ViewFinder.findChildViewById(root, 2131361911) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131361911)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(root, 2131361940) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131361940)));
        }
        Button startButton = (Button) ViewFinder.findChildViewById(root, 2131361962);
        if (startButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131361962)));
        }
        // The day list is its own subtree. Its root is cast to NestedScrollView, and the
        // RecyclerView is looked up inside that subtree, not in the whole layout.
        View listRoot = ViewFinder.findChildViewById(root, 2131362035);
        if (listRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362035)));
        }
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(listRoot, 2131362590);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(listRoot.getResources().getResourceName(2131362590)));
        }
        NestedScrollView scrollView = (NestedScrollView) listRoot;
        WeekListBinding weekList = new WeekListBinding(recyclerView);
        if ((CoordinatorLayout) ViewFinder.findChildViewById(root, 2131362040) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362040)));
        }
        ImageView headerImage = (ImageView) ViewFinder.findChildViewById(root, 2131362229);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362229)));
        }
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(root, 2131362534);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362534)));
        }
        if ((Toolbar) ViewFinder.findChildViewById(root, 2131362780) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362780)));
        }
        if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(root, 2131362781) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362781)));
        }
        TextView daysLeftText = (TextView) ViewFinder.findChildViewById(root, 2131362912);
        if (daysLeftText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362912)));
        }
        RelativeLayout layout = (RelativeLayout) root;
        this.binding = new ActivityWeekListBinding(layout, adView, startButton, weekList, headerImage, progressBar, daysLeftText);
        this.setContentView(layout);
        // findViewById only finds the toolbar after setContentView has attached the layout.
        // getSupportActionBar on the next line depends on this call.
        this.setSupportActionBar((Toolbar) this.findViewById(2131362780));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // loadWeek uses binding, so it must run after the binding is built.
        this.loadWeek();
        AnalyticsLogger.logScreen(FirebaseAnalytics.getInstance(this), "scr_week");
        ((AdView) this.binding.adView).setVisibility(View.GONE);
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences ds = this.getSharedPreferences(PrefsUtil.getPreferencesName((Context) this), 0);
        ds.edit();
        ds.getBoolean("PREMIUM_MEMBER", false);
        boolean showAds = false;
        if (1 == 0) {
            showAds = ds.getBoolean("IS_SHOW_ADS", true);
        }
        if (showAds && ds.getBoolean("OK_SPLASH", true)) {
            AdView bannerAd = (AdView) this.binding.adView;
            AdRequest.Builder builder = new AdRequest.Builder();
            x3.g request = new x3.g(builder);
            bannerAd.a(request);
            ((AdView) this.binding.adView).setAdListener(new AdLoadCallback(this, 18));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(2131689488, menu);
        MenuItem editItem = menu.findItem(2131361858);
        editItem.setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuId = menuItem.getItemId();
        if (menuId == 16908332) {
            this.onBackPressed();
            return true;
        }
        Bundle eventParams;
        if (menuId != 2131361858) {
            if (menuId != 2131361877) {
                return super.onOptionsItemSelected(menuItem);
            }
            eventParams = new Bundle();
            FirebaseAnalytics.getInstance(this).a(eventParams, "click_reset_day_scr_week");
            this.showResetDialog();
            return true;
        }
        eventParams = new Bundle();
        FirebaseAnalytics.getInstance(this).a(eventParams, "click_edit_scr_week");
        Intent in = new Intent((Context) this, CustomMyWorkoutActivity.class);
        Bundle planBundle = new Bundle();
        planBundle.putParcelable("PLAN", this.program);
        in.putExtras(planBundle);
        this.startActivity(in);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.reloadOnResume) {
            this.reloadOnResume = false;
            this.loadWeek();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
