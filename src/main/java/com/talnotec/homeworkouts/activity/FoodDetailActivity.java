/*
 * Shows one food item passed in the launching intent's extras under "FOOD": its name, description
 * and an image from app assets, with the name also used as the screen title. When ads are enabled
 * and allowed, onCreate loads an interstitial and then requests a native ad through a builder
 * whose setup steps each log and carry on after a RemoteException. The back key and the toolbar
 * home button both go through onBackPressed. That method shows a loaded interstitial first and
 * sets showAdOnResume, and onResume finishes the back action once the activity returns to the
 * front. Locale and night mode are settled in attachBaseContext and applyOverrideConfiguration
 * before onCreate runs.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.homeworkouts.R;

import app.workouts.core.ads.FoodAdListener;
import app.workouts.core.ads.FoodNativeAdListener;
import app.shared.data.model.FoodItem;
import helper.AdsHelper;
import e.d.b.a.a.l.c_2;
import e.d.b.a.g.a.c30;
import e.d.b.a.g.a.eb0;
import e.d.b.a.g.a.g20;
import e.d.b.a.g.a.m30;
import e.d.b.a.g.a.o80;
import e.d.b.a.g.a.r20;
import e.d.b.a.g.a.w20;
import e.d.b.a.g.a.wg0;


import java.util.Locale;

public class FoodDetailActivity extends AppCompatActivity {
    @BindView(R.id.txt_food_description)
    public TextView mFoodDescription;
    @BindView(R.id.txt_food_name)
    public TextView mFoodName;
    @BindView(R.id.img_food)
    public ImageView mFoodDemo;

    public FoodItem food;
    public InterstitialAd interstitialAd;
    public AdsHelper adConfig;
    public NativeAd adLoader;

    /**
     * Set only by onBackPressed when it shows the interstitial; read and cleared by onResume.
     */
    public boolean showAdOnResume =  false;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration over the override, so it carries what
        // attachBaseContext set up. Only the override's uiMode is put back, so night mode still
        // follows the override while every other setting comes from the base context. A null
        // override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language= prefs.getString("ST_LANGUAGE", "");
        // Only a stored value longer than two characters is used, cut to its first two: "pt-BR"
        // gives "pt". An empty value, or one of two characters or fewer, falls back to the
        // device's default language.
        if (language.isEmpty() || language.length() <= 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }

        super.attachBaseContext(locale.LocaleHelper.setLocale(context, language));
    }

    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() is true, the ad is shown and leaving is deferred: the flag makes
        // onResume perform the back action when the activity comes back to the front.
        if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
            this.showAdOnResume = true;
            this.interstitialAd.show();
        }
        else {
            // Goes through the dispatcher rather than calling this override again; with no
            // callbacks registered, the dispatcher's fallback is the framework's default back
            // handling, so there is no recursion.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        // Must follow setContentView: the binding looks up the three @BindView views by id in the
        // decor view and throws if any is missing.
        ButterKnife.bind(this, getWindow().getDecorView());

        adConfig = new AdsHelper(this);

        Bundle bundle = getIntent().getExtras();

        // With no extras or no "FOOD" entry, food stays null, the views keep their layout contents
        // and only the ad code below runs.
        if (bundle != null)
            food = bundle.getParcelable("FOOD");

        if (food != null) {
            mFoodName.setText(food.name);
            mFoodDescription.setText(food.description);
            setTitle(food.name);

            Uri myUri2 = Uri.parse("file:///android_asset/food_image/" + food.image + ".webp");
            RequestOptions myOptions2 = new RequestOptions().centerCrop().transform(new RoundedCorners(20));
            Glide.with(this).load(myUri2).apply(myOptions2).into(mFoodDemo);
        }

        // Created even when ads are off, so onBackPressed's null check passes; without loadAd it
        // never reports loaded and back acts at once.
        this.interstitialAd = new InterstitialAd(this);
        if (adConfig.isAdsEnabled() && adConfig.isAdsAllowed()) {
            this.interstitialAd.setAdUnitId(this.getString(R.string.ad_interstitial_unit_id));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (adConfig.isAdsEnabled() && adConfig.isAdsAllowed()) {
            String UNIT_ID = getString(R.string.ad_native_unit_id);

            Context context = this;
            e.d.b.a.a.n.a.i(context, "context cannot be null");
            r20 adsClient = c30.i.b;
            wg0 adapterCreator = new wg0();
            // Each following setup call has its own catch. A RemoteException is logged with its
            // message and the remaining steps still run, so one failed step does not stop the ad
            // request.
            m30 builder = (m30) new w20(adsClient, this, UNIT_ID, adapterCreator).b(context, false);

            FoodNativeAdListener listener = new FoodNativeAdListener(this);
            try {
                builder.H2(new eb0(listener));
            } catch (RemoteException ex) {
                e.d.b.a.a.n.a.j1("Failed to add google native ad listener", ex);
            }

            e.d.b.a.a.j.a videoOptionsBuilder = new e.d.b.a.a.j.a();
            videoOptionsBuilder.a = true;
            e.d.b.a.a.j NativeOptions = new e.d.b.a.a.j(videoOptionsBuilder, null);
            c_2.a nativeOptionsBuilder = new c_2.a();
            nativeOptionsBuilder.d = NativeOptions;
            c_2 NativeAdOptions = nativeOptionsBuilder.a();

            try {
                builder.r1(new o80(NativeAdOptions));
            } catch (RemoteException ex) {
                e.d.b.a.a.n.a.j1("Failed to specify native ad options", ex);
            }

            FoodAdListener mAdaptor = new FoodAdListener(this);
            try {
                builder.N3(new g20(mAdaptor));
            } catch (RemoteException ex) {
                e.d.b.a.a.n.a.j1("Failed to set AdListener.", ex);
            }

            // Stays null if building throws, and then no ad request is sent.
            e.d.b.a.a.b_2 mAdLoader = null;
            try {
                mAdLoader = new e.d.b.a.a.b_2(this, builder.b3());
            } catch (RemoteException ex) {
                e.d.b.a.a.n.a.h1("Failed to build AdLoader.", ex);
            }

            if (mAdLoader != null)
                mAdLoader.a(new AdRequest.Builder().build());
        }
    }


    @Override
    public void onDestroy() {
        // Releases the native ad held in adLoader, when there is one, before the superclass tears
        // the activity down.
        if (this.adLoader != null)
            this.adLoader.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before dispatching so a later resume does not trigger a second back;
        // on an ordinary resume it is false and nothing happens.
        if (this.showAdOnResume) {
            this.showAdOnResume = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
