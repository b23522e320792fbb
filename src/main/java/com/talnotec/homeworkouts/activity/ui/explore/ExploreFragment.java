/*
 * Builds the Explore screen in a0 from three lists: a two-column grid of the seven focus labels,
 * one row per program group, and a list of sections. loadSections fills the fragment's shared
 * sections list from a per-language program asset. It runs before the group and section adapters
 * are attached, so their first counts already include every group. Each type-0 row of the asset
 * opens a new SectionItem, and the following rows append the programs whose ids appear in the
 * loader's program map. Tapping a group row calls onGroupLoaded, which puts the group name and its
 * programs, as JSON, into an intent for ExploreDetailActivity.
 */
package com.talnotec.homeworkouts.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProgramObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsLogger;
import app.recipe.query.ContentLoader;
import app.ui.adapter.ExerciseSelectAdapter;
import app.ui.adapter.ProgramListener;
import app.ui.content.MultiTypeAdapter;
import y0.q_2;

/**
 * Explore tab. On top the focus areas (ExerciseSelectAdapter: a tap opens AllWorkoutActivity with
 * FOCUS); then the program groups of the program list (its type-0 rows start a group; a tap on a
 * group opens ExploreDetailActivity); then one section of program cards per group (the explore
 * MultiTypeAdapter, type 2, whose cards open a program through DispatchClickListener kind 6).
 */
public class ExploreFragment extends q_2 implements ProgramListener {

    /**
     * Seven labels in a fixed order, with index 0 being All; they are handed to
     * ExerciseSelectAdapter together with this fragment as its listener.
     */
    public final String[] focusAreas = {"All", "Abs", "Shoulder & Back", "Chest", "Arm", "Lower Body", "Full Body"};
    /**
     * GroupAdapter reads this list by position, and sectionAdapter is given this same object as
     * its items, so clearing and refilling it in loadSections affects both lists.
     */
    public final ArrayList<SectionItem> sections = new ArrayList<>();
    public MultiTypeAdapter sectionAdapter;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container) {
        return y().inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void a0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(x()).a(new Bundle(), "scr_explore");
        RecyclerView focusList = view.findViewById(R.id.rc_explore_focus);
        // With two columns, the seven focus labels fill four rows, and the last row holds a single
        // label.
        focusList.setLayoutManager(new GridLayoutManager(x(), 2));
        focusList.setAdapter(new ExerciseSelectAdapter(focusAreas, this));

        loadSections();
        RecyclerView groupList = view.findViewById(R.id.rc_explore_groups);
        groupList.setLayoutManager(new LinearLayoutManager(x()));
        groupList.setAdapter(new GroupAdapter());

        sectionAdapter = new MultiTypeAdapter(2);
        sectionAdapter.owner = this;
        sectionAdapter.items = sections;
        RecyclerView sectionList = view.findViewById(R.id.rc_explore_sections);
        sectionList.setNestedScrollingEnabled(false);
        sectionList.setLayoutManager(new LinearLayoutManager(x()));
        sectionList.setAdapter(sectionAdapter);
    }

    /** The groups in the order of the program list (English when the language has none). */
    public final void loadSections() {
        // Cleared first so that a second call rebuilds the groups instead of appending duplicates.
        sections.clear();
        ContentLoader loader = ((FitnessApplication) x().getApplicationContext()).contentLoader;
        // Programs keyed by id; the asset refers to them only by id, and rows whose id is not in
        // this map are dropped.
        HashMap<Integer, ProgramObject> programs = loader.loadPrograms();
        String language = loader.prefs.getLanguage();
        // Only the first two letters of the language are used, so a language of de-DE reads
        // programs/all_program_de.json; a value shorter than two characters falls back to en.
        String path = "programs/all_program_" + (language.length() >= 2 ? language.substring(0, 2) : "en") + ".json";
        try {
            // A language without its own asset uses the English list instead of showing nothing.
            JSONArray array = new JSONArray(loader.readAsset(loader.assetExists(path) ? path : "programs/all_program_en.json"));
            // Stays null until the first type-0 row, so program rows that come before any group
            // are ignored.
            SectionItem section = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.getInt("type") == 0) {
                    section = new SectionItem();
                    section.title = item.getString("name");
                    section.items = new ArrayList<>();
                    section.layoutId = R.layout.item_explore_card;
                    // Each section gets its own layout manager, because a RecyclerView layout
                    // manager can be attached to only one list at a time.
                    section.layoutManager = new LinearLayoutManager(x(), LinearLayoutManager.HORIZONTAL, false);
                    sections.add(section);
                } else if (section != null && programs.get(item.getInt("id")) != null) {
                    section.items.add(programs.get(item.getInt("id")));
                }
            }
        } catch (JSONException e) {
            // On a parse error the groups built so far stay in sections, since each group is added
            // as soon as its type-0 row is read.
            e.printStackTrace();
        }
    }

    @Override
    public void onProgramSelected(ProgramObject program) {
    }

    /** A group: its programs in ExploreDetailActivity (PLAN_LIST_NAME, PLAN_MORE as on Home). */
    @Override
    public void onGroupLoaded(String name, List<ProgramObject> programs) {
        Intent intent = new Intent(v(), ExploreDetailActivity.class);
        Bundle bundle = AnalyticsLogger.createBundle("PLAN_LIST_NAME", name);
        // The whole program list is serialized with Gson, so ExploreDetailActivity has to parse
        // PLAN_MORE back into programs.
        bundle.putString("PLAN_MORE", new Gson().toJson(programs));
        intent.putExtras(bundle);
        n0(intent);
    }

    /** One row per group. */
    public final class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_explore_program, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SectionItem section = sections.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_program_name)).setText(section.title);
            ((TextView) holder.itemView.findViewById(R.id.tv_program_info)).setText(String.valueOf(section.items.size()));
            // The lambda captures the section bound at this position; a recycled row gets a new
            // listener on each bind, so taps never reach a stale group.
            holder.itemView.setOnClickListener(v -> onGroupLoaded(section.title, section.items));
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }
    }
}
