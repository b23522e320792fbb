/*
 * Shows one day's food plan, received as the parcelable "NUTRITION" extra, and lets the user
 * accept a generated menu, pick foods in SelectFoodActivity, or edit and store the plan. The
 * current choice is kept in selectedFlags, a 42-slot array indexed by food id into allFoods.
 * parseFoods rebuilds it from a comma-separated id string, onActivityResult replaces it with the
 * array returned under "CUSTOM_SELECTS", and saveNutritionPlan turns it back into an id string and
 * writes a nutrition_history row for the plan's day. When an interstitial is loaded, leaving the
 * screen shows it first and defers finish() to onResume through finishOnResume.
 */
package com.talnotec.homeworkouts.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.common.adapter.NutritionFoodAdapter;

import helper.AdsHelper;
import storage.DataManager;
import e.fitness.app.helper.NutritionFoodBannerListener;
import e.fitness.app.helper.NutritionFoodInterstitialListener;
import app.shared.data.model.FoodItem;
import app.shared.data.model.NutritionDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionFoodActivity extends AppCompatActivity implements NutritionFoodAdapter.FoodActionListener, View.OnClickListener {

    public AdsHelper settings;
    public DataManager database;

    public Bundle extras;
    public NutritionDay nutritionPlan;
    /**
     * saveMode is true while the list is editable (adapter mode 1) and the save item reads "save";
     * finishOnResume is set just before an interstitial is shown.
     */
    public boolean saveMode = false, finishOnResume = false;

    public AdView adView;
    public InterstitialAd interstitialAd;

    public RecyclerView recyclerView;
    public NutritionFoodAdapter adapter;
    public List<FoodItem> allFoods;
    public List<FoodItem> todayFoods;
    /**
     * Indexed by food id, which is also the position in allFoods; parseFoods gives it 42 entries,
     * and SelectFoodActivity can replace it with its own array.
     */
    public boolean[] selectedFlags;

    public Button finishButton;
    public TextView recommendText, useMenuText, customMenuText;
    /**
     * onCreate switches this formatter to UTC, so a plan day, counted in whole days since the
     * epoch, prints as the same calendar date in every time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    public Menu optionsMenu;
    /**
     * Comma-separated food ids; randomizeMenu fills it with a generated menu, and
     * saveNutritionPlan rebuilds it from selectedFlags with a leading comma.
     */
    public String selectedIds;

    @Override
    public void attachBaseContext(Context newBase) {
        // Only stored language values longer than two characters are cut to their first two, e.g.
        // "en_US" becomes "en"; empty values and values of one or two characters fall back to the
        // device language.
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang_arg = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!lang_arg.isEmpty() && lang_arg.length() > 2)
            lang_arg = lang_arg.substring(0, 2);
        else
            lang_arg = Locale.getDefault().getLanguage();
        super.attachBaseContext(locale.LocaleHelper.setLocale(newBase, lang_arg));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The base context's configuration carries the locale set in attachBaseContext; copying it
        // in while keeping the requested uiMode lets night mode apply without resetting the chosen
        // language.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_food);

        settings = new AdsHelper(this);
        database = DataManager.getInstance(this, "workout.db");

        extras = getIntent().getExtras();
        if (extras != null) {
            // allFoods must be loaded before parseFoods, which looks up each id by index in it.
            allFoods = ((FitnessApplication) getApplicationContext()).repository.getFoodList();
            nutritionPlan = extras.getParcelable("NUTRITION");
            todayFoods = parseFoods(nutritionPlan.foodIds);

            // getTimeInMillis is milliseconds since the epoch in UTC, so this is a whole-day count
            // in the same unit as nutritionPlan.day.
            int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // A day equal to today reads "today", a difference of exactly 1 reads "yesterday", and
            // any other day is shown as a date, e.g. day 19000 is formatted from 19000 ×
            // 86,400,000 ms.
            getSupportActionBar().setTitle(nutritionPlan.day == today ? getString(R.string.txt_today) : today - nutritionPlan.day == 1 ?
                    getString(R.string.txt_yesterday) : dateFormat.format(new Date(TimeUnit.DAYS.toMillis(nutritionPlan.day))));

        }

        // These views must be found before randomizeMenu runs below, because it switches their
        // visibility.
        finishButton = findViewById(R.id.btn_finish);
        recommendText = findViewById(R.id.txt_recommend_today);
        useMenuText = findViewById(R.id.txt_use_menu);
        customMenuText = findViewById(R.id.txt_custom_menu);
        finishButton.setOnClickListener(this);
        useMenuText.setOnClickListener(this);
        customMenuText.setOnClickListener(this);

        recyclerView = findViewById(R.id.rc_nutrition_food);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // mode 0: plain list
        adapter = new NutritionFoodAdapter(this, 0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Fills the adapter from todayFoods, or with a generated menu when the stored plan is
        // empty.
        randomizeMenu();

        adView = findViewById(R.id.adView);
        // The banner starts hidden and stays hidden when ads are off.
        adView.setVisibility(View.GONE);
        //Display ads
        if (settings.isAdsEnabled() && settings.isAdsAllowed()) {
            AdRequest adRequest = e.a.b.a.a.u();
            adView.a(adRequest);
            adView.setAdListener(new NutritionFoodBannerListener(this));
        }

        // The interstitial gets an ad unit only when ads are on; isLoaded decides whether
        // onBackPressed and onClick show it.
        interstitialAd = new InterstitialAd(this);

        //Display ads
        if (settings.isAdsEnabled() && settings.isAdsAllowed()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            e.a.b.a.a.o(interstitialAd);
            interstitialAd.setAdListener(new NutritionFoodInterstitialListener(this));
        }
    }

    public final void randomizeMenu() {
        // Picks one id from each range, 0..13, 14..27 and 28..39, then always adds 40 and 41, e.g.
        // "5,20,33,40,41". The random menu is shown only when the plan has no foods yet.
        selectedIds = (int) Math.floor(Math.random() * 14) + ","
                + (int) Math.floor(Math.random() * 14.0 + 14) + ","
                + (int) Math.floor(Math.random() * 12.0 + 28) + ",40,41";
        // An empty plan shows the recommendation with its "use menu" and "custom menu" choices and
        // hides the finish button; a plan with foods does the opposite.
        if (todayFoods.size() == 0) {
            recommendText.setVisibility(View.VISIBLE);
            useMenuText.setVisibility(View.VISIBLE);
            customMenuText.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);

            // parseFoods also resets selectedFlags to exactly the five generated ids, so a
            // following save stores this menu.
            todayFoods = parseFoods(selectedIds);
        } else {
            recommendText.setVisibility(View.GONE);
            useMenuText.setVisibility(View.GONE);
            customMenuText.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        }

        adapter.replaceFoods(todayFoods);
    }

    @Override
    public void onFoodChecked(int position, boolean isChecked) {

    }

    @Override
    public void onFoodDeleted(int foodId) {
        // Only the flag is cleared, so the next save leaves this food out.
        selectedFlags[foodId] = false;
    }

    @Override
    public void onAddFood(int position) {

    }

    public List<FoodItem> parseFoods(String ids) {
        // selectedFlags is rebuilt from scratch with 42 false entries, then each listed id is
        // marked and its allFoods entry collected. A blank string returns an empty list with every
        // flag false.
        List<FoodItem> foods = new ArrayList<>();
        selectedFlags = new boolean[42];
        for (int i = 0; i < 42; i++)
            selectedFlags[i] = false;
        if (ids.trim().isEmpty())
            return foods;
        // A non-numeric or out-of-range id ends the loop at that point but keeps earlier entries,
        // e.g. "3,x,5" yields only food 3, and the partial list is still sorted.
        try {
            String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                final int id = Integer.parseInt(split[i]);
                foods.add(allFoods.get(id));
                selectedFlags[id] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Higher preType comes first, e.g. preType 2 before preType 1; equal preType falls back to
        // ascending order.
        Collections.sort(foods, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                FoodItem object1 = (FoodItem) o;
                FoodItem object2 = (FoodItem) t1;
                int preType1 = object1.preType;
                int preType2 = object2.preType;
                if (preType1 != preType2)
                    return preType2 - preType1;
                return object1.order - object2.order;
            }
        });

        return foods;
    }

    public final boolean saveNutritionPlan() {

        // selects is a bitmask of covered groups: type 1 sets bit 0, type 2 bit 1 and type 3 bit
        // 2; types 4 and above are ignored. The id string gets a leading comma per entry, e.g.
        // ",5,20,33", which substring(1) removes.
        int selects = 0;
        selectedIds = "";
        for (int i = 0; i < 42; i++) {
            if (selectedFlags[i]) {
                selectedIds = selectedIds + "," + i;
                int type = allFoods.get(i).type;
                if (type < 4)
                    selects = selects | (1 << (type - 1));
            }
        }

        // A plan is stored only when all three groups are present (mask 7).
        if (selects == 7) {
            nutritionPlan.foodIds = selectedIds.substring(1);
            try {
                // The table is created on first use, and rows for the same date are deleted before
                // the insert, so each day keeps a single row. Any database exception returns false
                // with no toast.
                database.db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
                database.db.delete("nutrition_history", "date =" + nutritionPlan.day, null);
                ContentValues values = new ContentValues();
                values.put("date", Integer.valueOf(nutritionPlan.day));
                values.put("nutrition_plan", nutritionPlan.foodIds);
                values.put("status", Integer.valueOf(nutritionPlan.status));
                database.db.insertOrThrow("nutrition_history", null, values);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // Shows the edit/save item that onCreateOptionsMenu hides for empty plans; optionsMenu
            // must already be set.
            optionsMenu.findItem(R.id.action_save).setVisible(true);
            Toast.makeText(this, "Saved!!!", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // The message lists each missing group, with commas between them, e.g. selects 2
            // (protein only) gives "calcium, vitamin" and selects 1 gives "protein, vitamin".
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String mess = getString(R.string.txt_choose_least_one_item) + " ";
            if ((selects & 1) == 0)
                mess += getString(R.string.txt_calcium);
            if (((selects >> 1) & 1) == 0)
                mess += ((selects & 1) == 0 ? ", " : "") + getString(R.string.txt_protein);
            if (((selects >> 2) & 1) == 0)
                mess += (((selects & 1) == 0 || ((selects >> 1) & 1) == 0) ? ", " : "") + getString(R.string.txt_vitamin);
            builder.setMessage(mess);
            builder.setPositiveButton(getString(R.string.txt_ok), null);
            builder.show();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 comes from the custom-menu and add actions. The returned flags replace
        // the selection, and todayFoods is rebuilt in id order without the parseFoods sort.
        // Nothing is saved here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle customResult = data.getExtras();
            selectedFlags = customResult.getBooleanArray("CUSTOM_SELECTS");

            todayFoods = new ArrayList<>();
            for (int i = 0; i < 42; i++)
                if (selectedFlags[i])
                    todayFoods.add(allFoods.get(i));

            adapter.replaceFoods(todayFoods);
        }
    }

    @Override
    public void onBackPressed() {

        // finishOnResume makes onResume close the activity once it returns to the foreground after
        // show().
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            finishOnResume = true;
            interstitialAd.show();
        }
        // Otherwise default behavior
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The day is marked with status 1 on both paths, before the ad or finish().
                    database.updateNutritionStatus(nutritionPlan.day, 1);
                    finishOnResume = true;
                    interstitialAd.show();
                } else {
                    database.updateNutritionStatus(nutritionPlan.day, 1);
                    finish();
                }
                break;
            case R.id.txt_use_menu:
                // Stores the generated menu held in selectedFlags. Then todayFoods is no longer
                // empty, so randomizeMenu takes its else branch, hiding the prompt and showing the
                // finish button.
                saveNutritionPlan();
                randomizeMenu();
                break;
            case R.id.txt_custom_menu:
                Intent intent = new Intent(NutritionFoodActivity.this, SelectFoodActivity.class);
                // The current flags go out under "SELECTED" together with the original extras; the
                // edited array returns through onActivityResult.
                extras.putBooleanArray("SELECTED", selectedFlags);
                intent.putExtras(extras);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            // The flag is cleared before finish() so that it acts only once.
            finishOnResume = false;
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nutrition_food, menu);
        optionsMenu = menu;
        // A plan with no stored foods hides the edit/save item until the first successful save.
        if (nutritionPlan != null && nutritionPlan.foodIds.isEmpty())
            menu.findItem(R.id.action_save).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_add:
                Intent intent = new Intent(NutritionFoodActivity.this, SelectFoodActivity.class);
                extras.putBooleanArray("SELECTED", selectedFlags);
                intent.putExtras(extras);
                startActivityForResult(intent, 1001);
                return true;
            case R.id.action_save:
                // The first press makes the list editable and shows the add item. The second press
                // saves, and a failed save flips saveMode back so the list stays editable with the
                // save title.
                saveMode = !saveMode;
                if (saveMode) {
                    finishButton.setVisibility(View.GONE);
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    item.setTitle(R.string.txt_save);
                    // mode 1: editable list
                    adapter.setMode(1);
                } else {
                    if (saveNutritionPlan()) {
                        finishButton.setVisibility(View.VISIBLE);
                        optionsMenu.findItem(R.id.action_add).setVisible(false);
                        adapter.setMode(0);
                        item.setTitle(R.string.txt_edit);
                    } else {
                        finishButton.setVisibility(View.GONE);
                        optionsMenu.findItem(R.id.action_add).setVisible(true);
                        saveMode = !saveMode;
                        adapter.setMode(1);
                        item.setTitle(R.string.txt_save);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }
}
