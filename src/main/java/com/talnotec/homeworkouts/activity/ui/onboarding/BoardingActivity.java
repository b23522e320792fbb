/*
 * Runs the onboarding pager. attachBaseContext first picks the language, then onCreate binds the
 * layout and sets up a ViewPager with tabs. It also applies a gradient to the Skip and Next texts
 * and, gated by AdsHelper and FeatureFlags, may start native or interstitial ad work. currentPage
 * is the position shared by Back and by the pager's page listener, so swipes, Next and Back stay
 * in step. The three arrays hold five entries each and line up by index: two int resource ids and
 * a .png file name. onDestroy passes null to i on the application's onboardLiveData.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding;

import app.broadcast.receivers.PrefsUtil;

import app.ads.BoardingBinding;

import app.ui.BoardingAdListener;
import app.ui.BoardingClickListener;
import app.ui.ResultCallback;
import app.ui.ScreenPagerAdapter;

import app.ads.InterstitialLoader;

import helper.AdsHelper;

import config.FeatureFlags;

import locale.LocaleHelper;

import analytics.AnalyticsLogger;

import views.ViewFinder;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;

import compat.BaseActivity;

import java.util.Locale;

public class BoardingActivity extends BaseActivity {
    public BoardingBinding binding;

    public ScreenPagerAdapter pagerAdapter;
    public final int[] titleIds = {
            2131952270,
            2131952271,
            2131952272,
            2131952273,
            2131952274,
    };
    public final String[] imageNames = {
            "onboard_intro_1.png",
            "onboard_intro_2.png",
            "onboard_intro_3.png",
            "onboard_intro_4.png",
            "onboard_intro_5.png",
    };
    public final int[] subtitleIds = {
            2131952041,
            2131952042,
            2131952043,
            2131952044,
            2131952045,
    };

    /**
     * Starts at START_PAGE, 0. Back lowers it by one, and the page listener overwrites it on every
     * page selection.
     */
    public int currentPage = 0;
    public AdsHelper adsHelper;

    public static final int START_PAGE = 0;

    @Override
    public final void onBackPressed() {
        // On page 2, Back moves to page 1. On page 0, pre is -1, so the default back handling runs
        // and the activity closes.
        int pre = currentPage - 1;
        if (pre >= 0){
            currentPage = pre;
            binding.pager.setCurrentItem(pre);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences pref = PrefsUtil.getPreferences(newBase);
        String lang = pref.getString("ST_LANGUAGE","");
        // The empty default, or any stored value of two characters or fewer, falls back to the
        // device language. A longer value keeps its first two characters, so "en_US" gives "en",
        // while a bare "en" is replaced by the device language.
        if (lang.isEmpty() || lang.length() <= 2 ) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0,2);
        }
        // Wrapping the base context here, before any resources are read, makes the layout inflated
        // in onCreate use the chosen language.
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558430, null, false);
        // Looks up every required child view; the first one missing is reported by its id
        BoardingBinding created = null;
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view. The LinearLayout is only checked for presence and is not kept in the binding.
        int missingId = 2131362289;
        FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(view, 2131362289);
        if (adContainer != null) {
            missingId = 2131362317;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362317) != null) {
                missingId = 2131362515;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, 2131362515);
                if (tabLayout != null) {
                    missingId = 2131362803;
                    TextView nextButton = (TextView) ViewFinder.findChildViewById(view, 2131362803);
                    if (nextButton != null) {
                        missingId = 2131362807;
                        TextView skipButton = (TextView) ViewFinder.findChildViewById(view, 2131362807);
                        if (skipButton != null) {
                            missingId = 2131363005;
                            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, 2131363005);
                            if (pager != null) {
                                created = new BoardingBinding((RelativeLayout) view, adContainer, tabLayout,
                                        nextButton, skipButton, pager);
                            }
                        }
                    }
                }
            }
        }
        // created stays null only when some lookup failed; getResourceName turns the id into its
        // resource name for the message.
        if (created == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = created;
        setContentView(view);

        // Hides the navigation bar right away; onWindowFocusChanged adds the immersive flags once
        // the window has focus.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        adsHelper = new AdsHelper(this);

        // init view pager
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new ScreenPagerAdapter(this,fm,0);
        // With START_PAGE at 0, the name built here is "scr_onboard_0"; the logEvent at the end of
        // onCreate builds "scr_onboard_1" from START_PAGE+1.
        FirebaseAnalytics.getInstance(this).a(new Bundle(), "scr_onboard_"+START_PAGE);

        float width = binding.nextButton.getTextSize();
        // The gradient runs from (0,0) to (200, text size of Next). CLAMP extends the end colours
        // beyond that line, and both texts share this one Shader instance.
        Shader textShader = new LinearGradient(0, 0, 200, width,
                new int[]{Color.parseColor("#3F51B5"),Color.parseColor("#2196F3"),Color.parseColor("#00BCD4")},
                null, Shader.TileMode.CLAMP);
        binding.skipButton.getPaint().setShader(textShader);
        binding.nextButton.getPaint().setShader(textShader);

        binding.skipButton.setOnClickListener(new BoardingClickListener(this,0));
        binding.nextButton.setOnClickListener(new BoardingClickListener(this,1));

        // The tabs are linked after the adapter is attached, so they are built from its pages.
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.pager);
        // Swipes move the page too, so currentPage follows the pager for Next and Back.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        // The remote flag "enable_skip" decides whether Skip is shown; GONE also frees the space
        // it would take.
        if (FeatureFlags.getInstance().getBoolean("enable_skip")){
            binding.skipButton.setVisibility(View.VISIBLE);
        }else {
            binding.skipButton.setVisibility(View.GONE);
        }

        Log.d("HAHA","requestNativeOnBoarding ");
        // The native ad path runs only when all three checks pass. Otherwise the ad container is
        // hidden and its space is freed.
        if (adsHelper.isAdsEnabled() && adsHelper.canRequestAds() && FeatureFlags.getInstance().getBoolean("native_onboarding")) {
            FitnessApplication current = FitnessApplication.instance;
            FitnessApplication app = (FitnessApplication) getApplicationContext();
            app.viewModels.onboardLiveData.e(this, new ResultCallback(this, 0));
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
        // The interstitial is gated by the same two AdsHelper checks plus its own "native_setup"
        // flag, independently of the native ad choice above, and is handed BoardingAdListener mode
        // 0.
        if (adsHelper.isAdsEnabled() && adsHelper.canRequestAds() && FeatureFlags.getInstance().getBoolean("native_setup")) {
            InterstitialLoader.getInstance().load(
                    this,
                    "YOUR_AD_UNIT_ID_1",
                    "YOUR_AD_UNIT_ID_2",
                    "YOUR_AD_UNIT_ID_3",
                    new BoardingAdListener(this, 0)
            );
        }

        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this),"scr_onboard_"+(START_PAGE+1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FitnessApplication current = FitnessApplication.instance;
        FitnessApplication app = (FitnessApplication) getApplicationContext();
        app.viewModels.onboardLiveData.i(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied on each regain of focus, so the bars are hidden again once focus returns.
        if (hasFocus) {
            getWindow().
                    getDecorView().
                    setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
        }
    }
}
