/*
 * Lists workout programs for one focus area, named by the FOCUS intent extra, which also becomes
 * the screen title. Six focus names map to fixed arrays of program ids, which loadPrograms looks
 * up in the application's program map. "All" instead parses a program list from a
 * language-specific JSON asset and adds each entry's stored progress. The resulting list feeds a
 * MultiTypeAdapter in a single-column grid, with this activity set as its selection.
 */
package com.talnotec.homeworkouts.activity.ui.explore;

import app.broadcast.receivers.PrefsUtil;

import app.fitness.callbacks.BannerAdListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.model.ProgramObject;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityListBinding;

import helper.AdsHelper;

import app.recipe.query.ContentLoader;

import views.ViewFinder;

public class AllWorkoutActivity extends AppCompatActivity {

    public ActivityListBinding binding;
    public ArrayList mProgramList;
    public MultiTypeAdapter adapter;

    //Workout Focus Abs Id
    public final int[] absProgramIds = {90, 91, 92, 93, 111, 121, 123, 128, 131, 134, 157, 161, 187};
    //Workout Focus Shoulder & Back Id
    public final int[] shoulderBackProgramIds = {57, 91, 121,127, 129, 182, 53, 56, 175, 186};
    //Workout Focus Chest Id
    public final int[] chestProgramIds = {126};
    //Workout Focus Arm Id
    public final int[] armProgramIds = {50, 125, 134, 124, 133};
    //Workout Focus Lower Body Id
    public final int[] lowerBodyProgramIds = {54, 72, 120,137, 89, 93, 94, 133, 139, 140, 147, 135, 90, 119, 130, 146, 162, 75, 76, 79, 103, 108, 189, 154};
    //Workout Focus Full Body Id
    public final int[] fullBodyProgramIds = {52, 55, 60, 142, 143, 70, 87, 74, 124, 125, 126, 127, 128, 129, 130, 140, 141, 180, 79,178, 177, 176, 175, 174, 173, 172,171, 170, 169, 150, 151, 152, 153, 154, 155, 156, 157, 158};


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_all_workout, null, false);
        if ((AdView) ViewFinder.findChildViewById(root, R.id.adView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adView)));
        }
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rc_all_workout);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rc_all_workout)));
        }
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityListBinding(layout, recyclerView);
        setContentView(layout);

        Bundle arg = getIntent().getExtras();

        // A missing FOCUS extra leaves plan null, and a switch on a null String throws
        // NullPointerException. A name that matches no case leaves mProgramList null, so no
        // adapter is attached and the list stays empty.
        String plan = getIntent().getStringExtra("FOCUS");
        setTitle(plan);

        switch (plan){
            // The same id can appear under several focus names. For example, 91 is in both the abs
            // and the shoulder and back arrays, so one program can show in more than one list.
            case "Abs":
                mProgramList = loadPrograms(absProgramIds);
                break;
            case "Shoulder & Back":
                mProgramList = loadPrograms(shoulderBackProgramIds);
                break;
            case "Chest":
                mProgramList = loadPrograms(chestProgramIds);
                break;
            case "Arm":
                mProgramList = loadPrograms(armProgramIds);
                break;
            case "Lower Body":
                mProgramList = loadPrograms(lowerBodyProgramIds);
                break;
            case "Full Body":
                mProgramList = loadPrograms(fullBodyProgramIds);
                break;
            case "All": {
                FitnessApplication application = FitnessApplication.instance;
                ContentLoader loader = ((FitnessApplication) getApplicationContext()).contentLoader;
                AdsHelper helper = loader.prefs;
                ArrayList programs = new ArrayList<>();
                try {
                    String language = helper.getLanguage();
                    String path;
                    // Only a stored language longer than two characters is used, cut to its first
                    // two letters, so de_DE gives programs/all_program_de.json. Otherwise the
                    // device language, in lower case, is used.
                    if (language.length() > 2) {
                        path = "programs/all_program_" + language.substring(0, 2) + ".json";
                    } else {
                        path = "programs/all_program_" + Locale.getDefault().getLanguage().toLowerCase() + ".json";
                    }
                    // Fall back to the English list when no file exists for the language
                    String json = loader.assetExists(path) ? loader.readAsset(path) : loader.readAsset("programs/all_program_en.json");
                    JSONArray array = new JSONArray(json);
                    // If an entry lacks a field read here, JSONException ends the loop. The catch
                    // keeps the programs parsed so far, so the list is cut short rather than left
                    // empty.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        ProgramObject program = new ProgramObject();
                        program.type = item.getInt("type");
                        program.name = item.getString("name");
                        // Entries of type 0 carry only type and name. Any other type also reads
                        // the full set of program fields and its stored progress by id.
                        if (program.type != 0) {
                            program.id = item.getInt("id");
                            program.level = item.getInt("level");
                            program.plan = item.getString("plan");
                            program.image = item.getString("image");
                            program.total = item.getInt("total");
                            program.premium = item.getInt("premium");
                            program.body = item.getString("body");
                            program.focus = item.getString("focus");
                            program.description = item.getString("description");
                            program.progress = helper.getProgress(program.id);
                        }
                        programs.add(program);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mProgramList = programs;
                break;
            }
        }

        if (mProgramList != null) {
            // The adapter gets the list object itself and this activity as its selection.
            adapter = new MultiTypeAdapter(0);
            adapter.items = mProgramList;
            adapter.selection = this;
            binding.recyclerView.setLayoutManager (new GridLayoutManager(this, 1));
            binding.recyclerView.setAdapter(adapter);
        }


        AdView bannerAd = (AdView) findViewById(R.id.adView);
        bannerAd.setVisibility(View.GONE);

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
            bannerAd.a(adRequest);
            bannerAd.setAdListener(new BannerAdListener(bannerAd, 1));
        }
    }

    /**
     * Looks up the ids in array order in the map from contentLoader.loadPrograms, using boxed
     * Integer keys, and skips ids with no entry. For the arm array {50, 125, 134, 124, 133}, if
     * 134 were missing the result would hold four programs in the order 50, 125, 124, 133. The map
     * is fetched again on every call.
     */
    public final ArrayList loadPrograms(int[] ids) {
        FitnessApplication application = FitnessApplication.instance;
        HashMap map = ((FitnessApplication)this.getApplicationContext()).contentLoader.loadPrograms();
        ArrayList<ProgramObject> programs = new ArrayList<ProgramObject>();
        for (int i = 0; i < ids.length; ++i) {
            ProgramObject program = (ProgramObject) map.get(ids[i]);
            if (program != null) {
                programs.add(program);
            }
        }
        return programs;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time focus returns, the screen goes back into sticky immersive mode with the
            // navigation bar hidden.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
