/*
 * Shows the details of one exercise passed in as the ExerciseObject parcelable. Its name, focus,
 * level and description go into bound text views, and a ViewPager with tabs shows its animation
 * and video pages. It forces the language from the ST_LANGUAGE preference and keeps the
 * configuration's uiMode when an override is applied. System UI visibility flags are set on
 * create, on resume and each time focus returns, and an ad view starts hidden.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

import model.Exercise;

import prefs.PrefUtils;

import helper.LocaleContextWrapper;

import listeners.ExerciseDetailAdListener;
import listeners.ExerciseDetailPageListener;
import adapters.ExercisePagerAdapter;
import ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExerciseDetailActivity extends AppCompatActivity {

    @BindView(R.ViewIds.txt_my_workout_name)
    public TextView mExerciseName;
    @BindView(R.ViewIds.txt_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.ViewIds.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.ViewIds.viewPager)
    public ViewPager mViewPager;
    @BindView(R.ViewIds.fl_adplaceholder)
    public FrameLayout frameNativeAds;
    @BindView(R.ViewIds.txt_focus)
    public TextView mFocus;
    @BindView(R.ViewIds.txt_level)
    public TextView mLevel;

    /**
     * Null until onCreate reads the extras, and stays null if there are none.
     */
    public Exercise exercise;
    public AdView adView;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Only the override's uiMode is kept; all other settings come from the base context's
            // current configuration.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        String lang = PrefUtils.getString(base, Context.MODE_PRIVATE, "ST_LANGUAGE", "");

        // A stored value of up to two characters, or none at all, uses the device language; a
        // value such as "pt_BR" is cut to "pt".
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        // The same value is set again in onResume; a different value is applied whenever focus
        // returns.
        getWindow().getDecorView().setSystemUiVisibility(2);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.ViewIds.toolbar));
        F0().m(true);

        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences sharedPreferences = getSharedPreferences(androidx.preference.e_2.a(this), 0);
        boolean z = false;
        sharedPreferences.edit();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Any exception in this block, for example a missing ExerciseObject leaving exercise
            // null, is printed and leaves the views without exercise data.
            try {
                exercise = extras.getParcelable("ExerciseObject");
                Bundle bundle = new Bundle();
                // The analytics event carries the exercise's id and name under ExerciseId and
                // ExerciseName.
                bundle.putInt("ExerciseId", exercise.id);
                bundle.putString("ExerciseName", exercise.name);
                FirebaseAnalytics.getInstance(this).a(bundle, "scr_exercise_detail");
                mExerciseName.setText(exercise.name);
                // The name appears both in the bound text view and as the activity title.
                setTitle(exercise.name);
                mFocus.setText(exercise.focus);
                // The level gets a fixed English prefix, so a level of 2 is shown as "Level 2".
                mLevel.setText("Level " + exercise.level);
                mExerciseDescription.setText(exercise.description);
                // The pager is built from the exercise's animation and video, and
                // setupWithViewPager makes the tabs follow its pages.
                ExercisePagerAdapter exercisePagerAdapter =  new ExercisePagerAdapter(B0(), exercise.animation, exercise.video);
                mViewPager.setAdapter(exercisePagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.b(new ExerciseDetailPageListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Assigned to the field and to a local in one step, and hidden right away.
        AdView adView1 = this.adView = (AdView) findViewById(R.ViewIds.adView);
        adView1.setVisibility(View.GONE);
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences sharedPreferences2 = getSharedPreferences(androidx.preference.e_2.a(this), 0);
        sharedPreferences2.edit();
        sharedPreferences2.getBoolean("PREMIUM_MEMBER", false);
        if ((1 == 0 ? sharedPreferences2.getBoolean("IS_SHOW_ADS", true) : z)
                && sharedPreferences2.getBoolean("OK_SPLASH", true)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest build = new AdRequest(builder);
            adView1.a(build);
            adView1.setAdListener(new ExerciseDetailAdListener(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the value from onCreate each time the activity returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(2);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // A regained focus applies 6146 instead of the 2 used in onCreate and onResume.
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
