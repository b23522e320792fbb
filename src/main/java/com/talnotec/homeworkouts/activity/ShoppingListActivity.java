package com.talnotec.homeworkouts.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.done.MultiTargetPageListener;
import app.recipe.query.ContentLoader;
import app.ui.ScreenPagerAdapter;
import helper.AdsHelper;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;

import java.util.ArrayList;

/**
 * Shopping lists of the diet plan: five pages, each a product group to tick off, in the standard
 * (pendingItems) and the vegetarian (doneItems) version; each page's radios pick which one shows.
 * The page last looked at is kept under PAGER_SAVED.
 */
public class ShoppingListActivity extends AppCompatActivity {
    public AdsHelper prefs;
    public ArrayList pendingItems;
    public ArrayList doneItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        prefs = new AdsHelper(this);
        ContentLoader loader = ((FitnessApplication) getApplicationContext()).dataManager;
        pendingItems = loader.loadProductList(true);
        doneItems = loader.loadProductList(false);

        ViewPager pager = findViewById(R.id.shopping_pager);
        pager.setAdapter(new ScreenPagerAdapter(this, getSupportFragmentManager(), 2));
        pager.addOnPageChangeListener(new MultiTargetPageListener(this, 2));
        pager.setCurrentItem(prefs.preferences.getInt("PAGER_SAVED", 0));
        ((TabLayout) findViewById(R.id.shopping_tabs)).setupWithViewPager(pager);
    }
}
