/*
 * Shows one exercise handed over in the launching intent's extras: name, focus, level,
 * description, and a tabbed pager built from the exercise's URL and video values. Before creation,
 * the base context is wrapped in the language stored in preferences. The configuration override
 * then keeps only the incoming uiMode on top of the base configuration. onCreate binds the views
 * first, then reads the "ExerciseObject" parcelable, logs a screen event, fills the texts and
 * connects the pager to the tabs. The navigation bar is hidden on create, on resume and each time
 * the window regains focus.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import androidx.preference.PreferenceManager;

import app.ui.adapter.ExercisePagerAdapter;

import app.report.chart.AdLoadCallback;

import common.LayoutBinding;

import databinding.ActivityExerciseDetailBinding;

import locale.LocaleHelper;

import app.done.MultiTargetPageListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Exercise;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import x3.g;

public class ExerciseDetailActivity extends AppCompatActivity {
    /**
     * Assigned only by bindViews; every view access in onCreate goes through it, so it must be set
     * before the exercise is read.
     */
    public ActivityExerciseDetailBinding binding;
    /**
     * Stays null when the intent carries no extras or no parcelable under "ExerciseObject".
     */
    public Exercise exercise;
    public AdView mAdView;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copying the base configuration and then restoring the saved uiMode means the override
        // contributes nothing except uiMode, so the locale chosen in attachBaseContext is not
        // replaced.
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
        // Only values longer than two characters are cut to their first two, so "pt-BR" gives
        // "pt"; an empty value or a two-letter value such as "fr" falls back to the device
        // language.
        super.attachBaseContext(LocaleHelper.wrap(newBase, (language.isEmpty() || language.length() <= 2) ? Locale.getDefault().getLanguage() : language.substring(0, 2)));
    }

    // Inflates the layout and fails when a required view is missing.
    private void bindViews() {
        // Inflated without a parent; the root must be a RelativeLayout for the cast before
        // setContentView.
        View view = getLayoutInflater().inflate(2131558435, null, false);
        // missingId is moved forward before each lookup, so a break leads to the throw at the end
        // naming the first view that was not found.
        int missingId = 2131361886;
        bind:
        {
            if ((AdView) l9.b_2.n(view, 2131361886) == null) break bind;
            missingId = 2131361911;
            if ((AppBarLayout) l9.b_2.n(view, 2131361911) == null) break bind;
            missingId = 2131362032;
            View infoView = l9.b_2.n(view, 2131362032);
            if (infoView == null) break bind;

            // views of the included exercise info layout
            int missingInfoId = 2131362162;
            FrameLayout infoContainer = (FrameLayout) l9.b_2.n(infoView, 2131362162);
            TextView descriptionView = null;
            TextView titleView = null;
            if (infoContainer != null) {
                missingInfoId = 2131362860;
                descriptionView = (TextView) l9.b_2.n(infoView, 2131362860);
                if (descriptionView != null) {
                    missingInfoId = 2131362906;
                    titleView = (TextView) l9.b_2.n(infoView, 2131362906);
                }
            }
            if (titleView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(infoView.getResources().getResourceName(missingInfoId)));
            }
            NestedScrollView infoRoot = (NestedScrollView) infoView;
            LayoutBinding info = new LayoutBinding(infoContainer, descriptionView, titleView, 18);

            missingId = 2131362229;
            if ((ImageView) l9.b_2.n(view, 2131362229) == null) break bind;
            missingId = 2131362292;
            if ((ConstraintLayout) l9.b_2.n(view, 2131362292) == null) break bind;
            missingId = 2131362720;
            TabLayout tabs = (TabLayout) l9.b_2.n(view, 2131362720);
            if (tabs == null) break bind;
            missingId = 2131362780;
            if ((Toolbar) l9.b_2.n(view, 2131362780) == null) break bind;
            missingId = 2131362781;
            if ((CollapsingToolbarLayout) l9.b_2.n(view, 2131362781) == null) break bind;
            missingId = 2131362872;
            TextView subtitleView = (TextView) l9.b_2.n(view, 2131362872);
            if (subtitleView == null) break bind;
            missingId = 2131362897;
            TextView levelView = (TextView) l9.b_2.n(view, 2131362897);
            if (levelView == null) break bind;
            missingId = 2131362995;
            ViewPager pager = (ViewPager) l9.b_2.n(view, 2131362995);
            if (pager == null) break bind;

            RelativeLayout root = (RelativeLayout) view;
            // Only the info block, tabs, subtitle, level and pager are kept; the other views are
            // checked for presence and then dropped.
            binding = new ActivityExerciseDetailBinding(root, info, tabs, subtitleView, levelView, pager);
            setContentView(root);
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before anything else touches binding; it throws instead of returning when the
        // layout is incomplete.
        bindViews();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The toolbar was just installed as the action bar, so this is non-null; the resulting up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        final SharedPreferences prefs = this.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the parcelable is missing, exercise is null and the read of exercise.index throws
            // before any text is set or the event is logged. The catch prints the error, and the
            // screen keeps the layout's default content.
            try {
                exercise = bundle.getParcelable("ExerciseObject");

                Bundle b = new Bundle();
                b.putInt("ExerciseId", exercise.index);
                b.putString("ExerciseName", exercise.name);
                // Logs the exercise index and name under the event name "scr_exercise_detail".
                FirebaseAnalytics.getInstance(this).a(b, "scr_exercise_detail");

                ((TextView) binding.info.thirdView).setText(exercise.name);
                setTitle(exercise.name);
                binding.subtitle.setText(exercise.focus);
                // For example, a level of 3 is shown as "Level 3".
                binding.level.setText("Level " + exercise.level);
                ((TextView) binding.info.secondView).setText(exercise.description);

                Exercise currentExcercise = exercise;
                String url = currentExcercise.url;
                String secondaryParam = currentExcercise.video;
                ExercisePagerAdapter exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                // Both values are set on the adapter before it is attached to the pager, so the
                // pages read them when they are first requested.
                exercisePagerAdapter.videoUrl = url;
                exercisePagerAdapter.secondaryParam = secondaryParam;
                binding.pager.setAdapter(exercisePagerAdapter);
                // Tabs are rebuilt from the pager's adapter, so this must come after setAdapter.
                binding.tabs.setupWithViewPager(binding.pager);

                binding.pager.addOnPageChangeListener(new MultiTargetPageListener(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // setting up the ads
        mAdView = findViewById(R.id.adView);
        // The banner is hidden before any ad logic runs and is not made visible again here.
        mAdView.setVisibility(View.GONE);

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
                mAdView.a(adRequest);
                mAdView.setAdListener(new AdLoadCallback(this, 4));
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's up arrow is handled here; it behaves like the back button, and all
        // other items go to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming restores only the hide-navigation flag; the immersive flags are added again
        // once focus returns.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus leaves the current flags untouched.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
    }
}
