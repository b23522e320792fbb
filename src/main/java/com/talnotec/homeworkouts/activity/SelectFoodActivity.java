/*
 * Lists every food with check boxes, pre-checked from the "SELECTED" array that
 * NutritionFoodActivity passes in, and returns the edited array as "CUSTOM_SELECTS" with RESULT_OK
 * when the user goes back. Four extra FoodItem objects are appended to allFoods before it is
 * sorted with FoodListComparator. The menu filters the visible list by type through the bitmask
 * filterFlags. Check-box callbacks write straight into selectedFlags, which is the array that is
 * handed back.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.common.adapter.NutritionFoodAdapter;

import helper.AdsHelper;
import storage.DataManager;
import e.fitness.app.helper.FoodListComparator;
import e.fitness.app.helper.SelectFoodBannerListener;
import app.shared.data.model.FoodItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectFoodActivity extends AppCompatActivity implements NutritionFoodAdapter.FoodActionListener {

    public static final int NONE = 0b0000;
    /**
     * Bit n−1 set means type n is shown, so all four types start visible, matching the menu items
     * checked in onCreateOptionsMenu.
     */
    public int filterFlags = 0b1111;

    public Bundle extras;
    public AdsHelper settings;

    public AdView adView;

    public RecyclerView recyclerView;
    public NutritionFoodAdapter adapter;

    public List<FoodItem> allFoods;
    public boolean[] selectedFlags;
    public Menu optionsMenu;

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang_arg = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!lang_arg.isEmpty() && lang_arg.length() > 2)
            lang_arg = lang_arg.substring(0, 2);
        else
            lang_arg = Locale.getDefault().getLanguage();
        super.attachBaseContext(locale.LocaleHelper.setLocale(newBase, lang_arg));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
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
        setContentView(R.layout.activity_select_food);

        recyclerView = findViewById(R.id.rc_select_food);
        settings = new AdsHelper(this);
        DataManager.getInstance(this, "workout.db");

        extras = getIntent().getExtras();
        allFoods = ((FitnessApplication) getApplicationContext()).repository.getFoodList();

        // selectedFlags comes only from the extras; the loop below reads its first 42 entries.
        if (extras != null)
            selectedFlags = extras.getBooleanArray("SELECTED");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // mode 2: selectable list
        adapter = new NutritionFoodAdapter(this, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The checked state lives on each FoodItem, so it survives later filtering of the
        // adapter's list.
        for (int i = 0; i < 42; i++)
            if (selectedFlags[i])
                allFoods.get(i).checked = true;


        // These are appended after the checked marks, so they sit past indices 0..41 in allFoods,
        // and the sort then places them among the foods.
        allFoods.add(new FoodItem(0, 1));
        allFoods.add(new FoodItem(14, 2));
        allFoods.add(new FoodItem(28, 3));
        allFoods.add(new FoodItem(40, 4));
        Collections.sort(allFoods, FoodListComparator.INSTANCE);

        adapter.replaceFoods(allFoods);

        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        //Display ads
        if (settings.isAdsEnabled() && settings.isAdsAllowed()) {
            AdRequest adRequest = e.a.b.a.a.u();
            adView.a(adRequest);
            adView.setAdListener(new SelectFoodBannerListener(this));
        }
    }

    @Override
    public void onFoodChecked(int position, boolean isChecked) {
        // Writes the box state at the index the adapter passes; the caller sees the result only
        // when this activity returns it in onBackPressed.
        selectedFlags[position] = isChecked;
    }

    @Override
    public void onFoodDeleted(int foodId) {

    }

    @Override
    public void onAddFood(int position) {

    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused to carry the result, and the flags are returned even when
        // nothing changed.
        Intent data = getIntent();
        Bundle returnResult = new Bundle();
        returnResult.putBooleanArray("CUSTOM_SELECTS", selectedFlags);
        data.putExtras(returnResult);
        setResult(RESULT_OK, data);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_food, menu);
        optionsMenu = menu;

        // All four filters start checked, to match filterFlags 0b1111.
        optionsMenu.findItem(R.id.mn_calcium).setChecked(true);
        optionsMenu.findItem(R.id.mn_protein).setChecked(true);
        optionsMenu.findItem(R.id.mn_vitamin).setChecked(true);
        optionsMenu.findItem(R.id.mn_additional).setChecked(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mn_calcium:
                // isChecked still holds the state from before this tap, so a checked item clears
                // its bit and an unchecked one sets it, e.g. 0b1111 with calcium checked becomes
                // 0b1110.
                filterFlags = item.isChecked() ? filterFlags & ~0b0001 : filterFlags | 0b0001;
                break;
            case R.id.mn_protein:
                filterFlags = item.isChecked() ? filterFlags & ~0b0010 : filterFlags | 0b0010;
                break;
            case R.id.mn_vitamin:
                filterFlags = item.isChecked() ? filterFlags & ~0b0100 : filterFlags | 0b0100;
                break;
            case R.id.mn_additional:
                filterFlags = item.isChecked() ? filterFlags & ~0b1000 : filterFlags | 0b1000;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // The adapter's list is rebuilt from the full allFoods on every change, so turning a type
        // back on restores its items.
        List<FoodItem> filteredFoods = filterFoods(filterFlags);
        adapter.foods.clear();
        adapter.foods.addAll(filteredFoods);
        adapter.notifyDataSetChanged();
        // The check mark is flipped only after filtering, so it matches the new bit.
        item.setChecked(!item.isChecked());
        return super.onOptionsItemSelected(item);
    }

    private List<FoodItem> filterFoods(int filterFlags) {
        List<FoodItem> filteredFoods = new ArrayList<>();
        for (FoodItem food : allFoods) {
            // A food is kept when the bit for its type is set, e.g. flags 0b0101 keep types 1 and
            // 3.
            if (((filterFlags >> (food.type - 1)) & 1) == 1)
                filteredFoods.add(food);
        }
        return filteredFoods;
    }
}
