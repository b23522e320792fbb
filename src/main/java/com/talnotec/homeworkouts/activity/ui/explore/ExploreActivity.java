/*
 * Shows the explore screen as a vertical list backed by a HistoryAdapter and handles choices that
 * arrive through the ProgramListener callbacks. Depending on its type, a single program opens
 * either the week list or the preview screen. A group opens ExploreDetailActivity with the group's
 * name and its programs serialized to a string. The navigation bar is hidden on creation, and
 * immersive mode is applied again whenever the window regains focus.
 */
package com.talnotec.homeworkouts.activity.ui.explore;

import app.broadcast.receivers.PrefsUtil;

import app.ui.adapter.ProgramListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.ProgramObject;

import json.PlanSerializer;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import databinding.ActivityListBinding;

import history.HistoryAdapter;

import views.ViewFinder;

import app.report.chart.AdLoadCallback;

import analytics.AnalyticsLogger;

    public class ExploreActivity extends AppCompatActivity implements ProgramListener {

    public AdView adView;
    public ActivityListBinding binding;
    public HistoryAdapter adapter;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_explore, null, false);
        if ((AdView) ViewFinder.findChildViewById(root, R.id.adView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adView)));
        }
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rc_explore);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rc_explore)));
        }
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityListBinding(layout, recyclerView);
        setContentView(layout);

        // Only the hide-navigation flag is set at creation; onWindowFocusChanged adds the
        // immersive flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setTitle(getString(R.string.txt_explore));

        FitnessApplication application = FitnessApplication.instance;
        ((FitnessApplication)getApplicationContext()).contentLoader.loadPrograms();
        adapter = new HistoryAdapter();
        binding.recyclerView.setLayoutManager (new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);


        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        SimpleDateFormat dT = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences prefs = getSharedPreferences(PrefsUtil.getPreferencesName((Context) this), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

            boolean isPremiumMember = prefs.getBoolean("PREMIUM_MEMBER",false);
            boolean isShowADS = false;
            if (1 == 0)
                isShowADS = prefs.getBoolean("IS_SHOW_ADS", true);
            if(isShowADS && prefs.getBoolean("OK_SPLASH", true)){
                AdRequest.Builder builder = new AdRequest.Builder();
                x3.g adRequest = new x3.g(builder);
                adView.a(adRequest);
                adView.setAdListener(new AdLoadCallback(this, 9));
            }
        }

            @Override
            public final boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();

            // The toolbar's home item goes back; other items go to the superclass.
            if (id == android.R.id.home) {
                super.onBackPressed();
                return true;
            }

            return super.onOptionsItemSelected(item);
        }

            @Override
            public final void onProgramSelected(ProgramObject program) {
            if (program.type == 1){
                Intent intent = new Intent(this, WeekActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", program);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else if (program.type == 2){
                Intent intent = new Intent(this, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", program);
                bundle.putInt("DAY", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

            @Override
            public final void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

            @Override
            public final void onGroupLoaded(String groupName, List programs) {
            Intent intent = new Intent(this, ExploreDetailActivity.class);
            Bundle arg = AnalyticsLogger.createBundle("PLAN_LIST_NAME", groupName);
            arg.putString("PLAN_MORE", new PlanSerializer().toJson(programs));
            intent.putExtras(arg);
            startActivity(intent);
        }
    }
