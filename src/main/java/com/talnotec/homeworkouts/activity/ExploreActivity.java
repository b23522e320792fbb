/*
 * Lists workout plans on a vertical RecyclerView and routes the user's choices to other screens.
 * onCreate asks the application's plan store to load plans, then creates and attaches the
 * ExploreAdapter. A single plan opens WeekActivity or PreviewActivity depending on its type. A
 * named group of plans is serialized to JSON and handed to ExploreDetailActivity.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import explore.ExploreAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;

import model.WorkoutPlan;

import json.PlanListSerializer;

import listeners.ExploreAdListener;
import ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import adapters.ExploreListener;

public class ExploreActivity extends AppCompatActivity implements ExploreListener {

    @BindView(R.ViewIds.rc_explore)
    public RecyclerView mExploreRc;

    public AdView adView;
    public ExploreAdapter adapter;

    @Override
    public final void onPlanSelected(WorkoutPlan plan) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        // Type 1 opens WeekActivity with the plan, and type 2 opens PreviewActivity at day 0. Any
        // other type returns before intent is used, so nothing starts.
        int i = plan.type;
        if (i == 1) {
            intent = new Intent(this, WeekActivity.class);
            bundle.putParcelable("PLAN", plan);
        } else if (i == 2) {
            intent = new Intent(this, PreviewActivity.class);
            bundle.putParcelable("PLAN", plan);
            bundle.putInt("DAY", 0);
        } else {
            return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onPlanListOpened(String name, List<WorkoutPlan> plans) {
        Intent intent = new Intent(this, ExploreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PLAN_LIST_NAME", name);
        // The whole list travels as one JSON string under PLAN_MORE, alongside its name under
        // PLAN_LIST_NAME.
        bundle.putString("PLAN_MORE", new PlanListSerializer().toJson(plans));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        // Set once here; onWindowFocusChanged replaces it with 6146 whenever focus returns.
        getWindow().getDecorView().setSystemUiVisibility(2);
        setTitle(getString(R.string.txt_explore));
        ButterKnife.bind(this);

        FitnessApplication app = FitnessApplication.instance;
        ((FitnessApplication) getApplicationContext()).planStore.loadPlans();
        this.adapter = new ExploreAdapter();

        // Vertical (1) and not reversed.
        this.mExploreRc.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mExploreRc.setAdapter(this.adapter);
        AdView adView1 = this.adView = (AdView) findViewById(R.ViewIds.adView);
        // The ad view starts hidden.
        adView1.setVisibility(View.GONE);
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences sharedPreferences = getSharedPreferences(androidx.preference.e_2.a(this), 0);
        sharedPreferences.edit();
        sharedPreferences.getBoolean("PREMIUM_MEMBER", false);
        if ((1 == 0 ? sharedPreferences.getBoolean("IS_SHOW_ADS", true) : false)
                && sharedPreferences.getBoolean("OK_SPLASH", true)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest build = new AdRequest(builder);
            adView1.a(build);
            adView1.setAdListener(new ExploreAdListener(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button behaves like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied again every time the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
