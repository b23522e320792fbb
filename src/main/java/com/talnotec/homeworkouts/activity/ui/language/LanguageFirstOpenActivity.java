/*
 * First-run language picker. attachBaseContext applies a language chosen from the ST_LANGUAGE
 * preference or the device locale. onCreate inflates the layout, checks that every required child
 * view is present before building the binding, and lists the offered languages with the device's
 * language moved to the top. It then hides the done button until later and shows a native ad
 * through the application's shared languageLiveData only when ads are allowed. onDestroy passes
 * null to that same live data, and each focus gain restores immersive mode.
 */
package com.talnotec.homeworkouts.activity.ui.language;

import app.broadcast.receivers.PrefsUtil;
import app.recipe.query.ActivityBinding;
import app.ui.ResultCallback;
import app.ui.adapter.LanguageAdapter;
import app.splash.SplashClickHandler;

import helper.AdsHelper;
import compat.BaseActivity;
import config.FeatureFlags;
import locale.LocaleHelper;
import views.ViewFinder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.H_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.LabelEntry;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageFirstOpenActivity extends BaseActivity {
    public ActivityBinding binding;
    public LanguageAdapter adapter;
    public ArrayList languages;
    public AdsHelper adsHelper;

    @Override
    public final void attachBaseContext(Context base) {

        String lang = PrefsUtil.getPreferences(base).getString("ST_LANGUAGE", "");

        // Stored values of two characters or fewer fall back to the device language; longer ones
        // keep their first two letters. For example, pt_PT becomes pt, but a stored en uses the
        // device language instead.
        if (lang.isEmpty() || lang.length() <= 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);

        super.attachBaseContext(LocaleHelper.wrap(base, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the required child views; a missing one aborts with its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_language_first_open, null, false);
        ActivityBinding inflated = null;
        // missingId is moved forward before each lookup, so the exception names the first view
        // that is absent; if imgDone is found but layoutAdNative is not, the message names
        // layoutAdNative.
        int missingId = R.id.imgDone;
        ImageView button = (ImageView) ViewFinder.findChildViewById(root, R.id.imgDone);
        if (button != null) {
            missingId = R.id.layoutAdNative;
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, R.id.layoutAdNative);
            if (adContainer != null) {
                missingId = R.id.rcLanguage;
                RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rcLanguage);
                if (list != null) {
                    missingId = R.id.rl_language_header;
                    if ((RelativeLayout) ViewFinder.findChildViewById(root, R.id.rl_language_header) != null) {
                        missingId = R.id.tv_language_title;
                        if ((TextView) ViewFinder.findChildViewById(root, R.id.tv_language_title) != null) {
                            // The inflated root must be a ConstraintLayout; any other root type
                            // fails this cast.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            inflated = new ActivityBinding(layout, button, adContainer, list, 15);
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        // The layout is set only after every required view has been found, so the screen never
        // shows a layout with one of them missing.
        setContentView(root);

        adsHelper = new AdsHelper(this);

        // The list holds LabelEntry items in display order; the default order is fixed here.
        languages = new ArrayList<LabelEntry>();
        languages.add(new LabelEntry(R.drawable.ic_flag_united_states, "en_US", "English"));
        languages.add(new LabelEntry(R.drawable.ic_flag_portugal, "pt_PT", "Português"));
        languages.add(new LabelEntry(R.drawable.ic_flag_cn, "zh_CN", "Chinese"));
        languages.add(new LabelEntry(R.drawable.ic_flag_spain, "es_US", "Español"));
        languages.add(new LabelEntry(R.drawable.ic_flag_germany, "de_DE", "Deutsch"));
        languages.add(new LabelEntry(R.drawable.ic_flag_italy, "it_IT", "Italiano"));
        languages.add(new LabelEntry(R.drawable.ic_flag_france, "fr_FR", "Français"));
        languages.add(new LabelEntry(R.drawable.ic_flag_poland, "pl_PL", "Polski"));
        languages.add(new LabelEntry(R.drawable.ic_flag_nl, "nl_NL", "Nederlands"));
        languages.add(new LabelEntry(R.drawable.ic_flag_japan, "ja_JP", "日本語"));
        languages.add(new LabelEntry(R.drawable.ic_flag_south_korea, "ko_KR", "한국어"));
        languages.add(new LabelEntry(R.drawable.ic_flag_tr, "tr_TR", "Türkçe"));
        languages.add(new LabelEntry(R.drawable.ic_flag_eg, "ar_EG", "العربية"));
        languages.add(new LabelEntry(R.drawable.ic_flag_id, "in_ID", "Indonesia"));
        languages.add(new LabelEntry(R.drawable.ic_flag_ru, "ru_RU", "Русский"));
        languages.add(new LabelEntry(R.drawable.ic_flag_vn, "vi_VN", "Tiếng Việt"));

        String langUser = Locale.getDefault().getLanguage();

        int index = -1;

        for (int i = 0; i < languages.size(); i++) {
            LabelEntry label = (LabelEntry) languages.get(i);
            // The first entry whose title contains the device language code wins; if none matches,
            // the order stays as written above.
            if (label.title.contains(langUser)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            LabelEntry label = (LabelEntry) languages.remove(index);
            // Only the matched entry moves to the top; the others keep their relative order.
            languages.add(0, label);
        }

        LanguageAdapter languageAdapter = new LanguageAdapter();
        // -1 matches no row, so the list opens with nothing selected.
        languageAdapter.selectedIndex = -1;
        languageAdapter.languages = languages;
        languageAdapter.activity = this;
        adapter = languageAdapter;

        binding.list.setAdapter(adapter);
        // The value 1 is LinearLayoutManager.VERTICAL, and false keeps the list in normal order.
        binding.list.setLayoutManager(new LinearLayoutManager(this, 1, false));

        // INVISIBLE keeps the button's layout space, so showing it later does not shift the
        // layout.
        binding.button.setVisibility(View.INVISIBLE);
        binding.button.setOnClickListener(new SplashClickHandler(this, 4));

        // An ad is requested only when all three checks pass: consent allows requests, ads are
        // enabled, and the native_language flag is on.
        if (adsHelper.canRequestAds() && adsHelper.isAdsEnabled() && FeatureFlags.getInstance().getBoolean("native_language")) {
            // Load native ads
            FitnessApplication application = FitnessApplication.instance;

            FitnessApplication fitnessApplication = ((FitnessApplication) getApplicationContext());
            H_2 nativeAdLiveData = (H_2) fitnessApplication.viewModels.languageLiveData;

            nativeAdLiveData.e(this, new ResultCallback(this, 11));
        } else {
            // GONE removes the ad area from the layout, so the list can use that space.
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FitnessApplication application = FitnessApplication.instance;

        FitnessApplication fitnessApplication = ((FitnessApplication) getApplicationContext());
        H_2 nativeAdLiveData = (H_2) fitnessApplication.viewModels.languageLiveData;

        nativeAdLiveData.i(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sticky immersive mode hides the navigation bar; bars swiped into view hide again by
        // themselves, and the flags are set again whenever the window regains focus.
        if (hasFocus) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
