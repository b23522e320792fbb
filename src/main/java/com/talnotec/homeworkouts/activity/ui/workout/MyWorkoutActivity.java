/*
 * Lists the user's saved workouts from DataManager in a one-column grid, or shows an empty-state
 * layout instead when there are none. onCreate binds views, creates helpers, logs a screen event,
 * attaches a click listener to the floating button and builds the list. onResume rebuilds the list
 * once whenever pendingRefresh is true. Locale wrapping, the uiMode-only configuration override
 * and hiding the navigation bar follow the same pattern as the exercise detail screen.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import androidx.preference.PreferenceManager;

import app.ui.adapter.ProgramAdapter3;

import app.report.chart.AdLoadCallback;

import analytics.AnalyticsLogger;

import app.clicks.ActionClickListener;

import app.recipe.query.ContentLoader;

import common.LayoutBinding;

import v1.SpacingItemDecoration;

import helper.AdsHelper;

import locale.LocaleHelper;

import storage.DataManager;

import routine.RoutineHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import x3.g;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity {

    /**
     * Passed to the adapter's constructor each time the list is rebuilt.
     */
    public static final int DEFAULT_STATE = 0;

    public LayoutBinding binding;
    public RoutineHolder helper;
    public AdsHelper workoutHelper;
    public ProgramAdapter3 adapter;
    public DataManager dataManager;
    public AdView adView;
    public ContentLoader repository;
    /**
     * Checked and cleared in onResume, so one request triggers exactly one reload.
     */
    public boolean pendingRefresh = false;

    /**
     * Each call replaces the adapter with a fresh one holding an empty list, then fills it from
     * DataManager, so a reload discards the previous adapter's contents.
     */
    public final void setupRecyclerView() {
        adapter = new ProgramAdapter3(DEFAULT_STATE);
        adapter.programs = new ArrayList<>();
        adapter.cachedObject = this;

        ((RecyclerView) binding.thirdView).setLayoutManager(new GridLayoutManager(this, 1));
        ((RecyclerView) binding.thirdView).setAdapter(adapter);
        // The RecyclerView is reused across calls, so without this count check every reload would
        // stack another spacing decoration.
        if (((RecyclerView) binding.thirdView).getItemDecorationCount() == 0) {
            ((RecyclerView) binding.thirdView).addItemDecoration(new SpacingItemDecoration(this), -1);
        }

        // Requires dataManager, which onCreate assigns before calling this method.
        showWorkouts(dataManager.getWorkouts());
    }

    public final void showWorkouts(ArrayList workouts) {
        // On an empty list, only the visibilities change and the adapter's list is not touched.
        if (workouts.isEmpty()) {
            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thirdView).setVisibility(View.GONE);
            return;
        }
        ((LinearLayout) binding.secondView).setVisibility(View.GONE);
        // The adapter's own list object is cleared and refilled rather than replaced, so repeated
        // calls never accumulate duplicate entries.
        ArrayList programs = adapter.programs;
        programs.clear();
        programs.addAll(workouts);
        adapter.e();
        ((RecyclerView) binding.thirdView).setVisibility(View.VISIBLE);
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
    public final void attachBaseContext(Context newBase) {
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(newBase, (language.isEmpty() || language.length() <= 2) ? Locale.getDefault().getLanguage() : language.substring(0, 2)));
    }

    // Inflates the layout and fails when a required view is missing.
    private void bindViews() {
        // Same pattern as below: missingId always holds the ID about to be checked, so the
        // exception names the first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_my_workout, null, false);
        int missingId = R.id.adView;
        if ((AdView) l9.b_2.n(view, R.id.adView) != null) {
            missingId = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) l9.b_2.n(view, R.id.fab);
            if (fab != null) {
                missingId = R.id.ln_empty;
                LinearLayout emptyState = (LinearLayout) l9.b_2.n(view, R.id.ln_empty);
                if (emptyState != null) {
                    missingId = R.id.rc_my_workout;
                    RecyclerView recyclerView = (RecyclerView) l9.b_2.n(view, R.id.rc_my_workout);
                    if (recyclerView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // The floating button, empty-state layout and list are stored as
                        // firstView, secondView and thirdView, and the rest of the class reads
                        // them through those fields.
                        binding = new LayoutBinding(root, fab, emptyState, recyclerView, 16);
                        setContentView(root);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any binding access; it throws if the layout lacks a required view.
        bindViews();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        workoutHelper = new AdsHelper(this);
        helper = new RoutineHolder();

        final FitnessApplication fitnessApplication = FitnessApplication.instance;
        // Assumes the application context is a FitnessApplication; otherwise the cast throws.
        repository = ((FitnessApplication) getApplicationContext()).dataManager;

        // Assigned before setupRecyclerView below, which reads workouts from it.
        dataManager = DataManager.getInstance(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsLogger.logEvent(mFirebaseAnalytics, "scr_my_workout");

        ((FloatingActionButton) binding.firstView).setOnClickListener(new ActionClickListener(this, 3));

        setupRecyclerView();

        // setting up the ads
        adView = findViewById(R.id.adView);
        // The banner starts hidden and nothing here shows it again.
        adView.setVisibility(View.GONE);

        Locale locale = Locale.getDefault();
        SimpleDateFormat myDateFormat1 = new SimpleDateFormat("dd/MMMM/yyyy", locale);
        final SharedPreferences sp = getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        boolean isPremiumMember = sp.getBoolean("PREMIUM_MEMBER", false);
        // never set, so the banner is not loaded
        boolean canShowAds = false;
        if (canShowAds && sp.getBoolean("IS_SHOW_ADS", true)) {
            if (sp.getBoolean("OK_SPLASH", true)) {
                final AdRequest.Builder bu = new AdRequest.Builder();
                final g adRequest = new g(bu);
                adView.a(adRequest);
                adView.setAdListener(new AdLoadCallback(this, 5));
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The up arrow acts like back; other menu items fall through to the default handling.
        super.onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the reload so that a later resume does not rebuild the list
        // again.
        if (pendingRefresh) {
            pendingRefresh = false;
            setupRecyclerView();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied only when focus is gained; losing focus changes nothing.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
    }
}
