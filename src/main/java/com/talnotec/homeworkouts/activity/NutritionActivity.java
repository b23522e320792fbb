/*
 * Shows the nutrition history with a banner image from assets and, when ads are enabled and
 * allowed, a banner ad. The list holds NutritionDay entries read from the nutrition_history table
 * of the workout.db database. loadHistory builds that list, always including the current day,
 * sorts it and pushes it into the adapter's days list. Because of this, the database and
 * historyAdapter must both exist before loadHistory runs, which onCreate arranges. onResume
 * reloads the list once each time openedFoodScreen has been set.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.common.adapter.NutritionHistoryAdapter;

import app.workouts.core.ads.NutritionAdListener;
import app.shared.data.model.NutritionDay;
import helper.AdsHelper;
import app.workouts.core.util.NutritionDayComparator;
import storage.DataManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NutritionActivity extends AppCompatActivity implements NutritionHistoryAdapter.HistoryListener {

    public DataManager database;
    public List<NutritionDay> nutritionDays;

    public NutritionHistoryAdapter historyAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public AdView adView;
    public AdsHelper adConfig;

    public RecyclerView historyList;
    public ImageView banner;

    /**
     * A Boolean object compared by unboxing; when true at resume the history is reloaded and the
     * flag is cleared, giving one reload each time it is set.
     */
    public Boolean openedFoodScreen = false;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // As in FoodDetailActivity, every setting comes from the base context except the
        // override's uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {

        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String language= prefs.getString("ST_LANGUAGE", "");
        // Values longer than two characters are cut to their first two ("en_GB" gives "en"); empty
        // or shorter stored values use the device's default language.
        if (language.isEmpty() || language.length() <= 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }

        super.attachBaseContext(locale.LocaleHelper.setLocale(context, language));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.adConfig = new AdsHelper(this);
        // Must be set before loadHistory, which reads database.db.
        this.database = DataManager.getInstance(this, "workout.db");

        setTitle(getString(R.string.txt_nutrition).toUpperCase());

        banner = findViewById(R.id.img_banner);

        Uri myUri = Uri.parse("file:///android_asset/demo/diet_banner.jpg");
        // Loaded with the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(myUri).into(banner);

        historyList = this.findViewById(R.id.rc_nutrition_history);
        historyList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Created before loadHistory runs because loadHistory writes straight into its days list.
        historyAdapter = new NutritionHistoryAdapter(this);

        historyList.setAdapter(historyAdapter);
        historyList.setLayoutManager(layoutManager);

        this.loadHistory();

        adView = findViewById(R.id.adView);
        // Starts hidden; when ads are disabled or not allowed, no ad code runs and the view stays
        // hidden.
        adView.setVisibility(View.GONE);

        if (this.adConfig.isAdsEnabled()) {
            if (this.adConfig.isAdsAllowed()) {
                adView.a(new AdRequest.Builder().build());
                adView.setAdListener(new NutritionAdListener(this));
            }
        }
    }

    public final void loadHistory() {
        ArrayList<NutritionDay> items = new ArrayList<>();
        // Whole days since the Unix epoch in UTC, the unit the date column is compared against:
        // 1,700,000,000,000 ms divided by 86,400,000 ms per day, truncated, gives 19675.
        int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        boolean hasToday = false;
        try {
            // Creating the table when it is absent lets the query below succeed on the first run
            // and return no rows.
            this.database.db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
            Cursor cursor = this.database.db.rawQuery("select * from nutrition_history ", null);
            // moveToFirst is false for an empty table, so the loop body never runs; rows sharing
            // one date are all kept.
            if (cursor.moveToFirst()) {
                do {
                    NutritionDay day = new NutritionDay();
                    day.id = cursor.getInt(cursor.getColumnIndex("id"));
                    day.day = cursor.getInt(cursor.getColumnIndex("date"));
                    day.foodIds = cursor.getString(cursor.getColumnIndex("nutrition_plan"));
                    day.status = cursor.getInt(cursor.getColumnIndex("status"));
                    if (day.day == today) {
                        hasToday = true;
                    }
                    items.add(day);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always show an entry for the current day
        if (!hasToday) {
            // The new entry holds only the day number; this method writes nothing to the table.
            items.add(new NutritionDay(today));
        }
        Collections.sort(items, NutritionDayComparator.INSTANCE);
        this.nutritionDays = items;
        NutritionHistoryAdapter adapter = this.historyAdapter;
        // The adapter's list is cleared and refilled in place, then notifyDataSetChanged redraws
        // every row, since no changed range is given.
        adapter.days.clear();
        adapter.days.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, which has already loaded the history, so the
        // table is not read twice.
        if (this.openedFoodScreen) {
            this.openedFoodScreen = false;
            this.loadHistory();
        }
    }
}
