/*
 * Decodes one group's programs from JSON in the launching intent and lists them in a RecyclerView.
 * A tap bundles the chosen program as PLAN for the screen its type calls for. Without extras or
 * without PLAN_MORE the list stays empty.
 */
package com.talnotec.homeworkouts.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of programs ("more" on Home, a group on Explore): title PLAN_LIST_NAME, programs from
 * PLAN_MORE (their JSON). A tapped program opens like everywhere else: type 1 its weeks
 * (WeekActivity), type 2 its day preview (PreviewActivity, day 0).
 */
public class ExploreDetailActivity extends AppCompatActivity {

    /**
     * Starts empty so the adapter has something to count when no JSON arrives; it is replaced
     * wholesale by the decoded list.
     */
    public List<ProgramObject> programs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        // The banner view is hidden outright, and nothing here loads an ad into it.
        findViewById(R.id.adView).setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString("PLAN_LIST_NAME", ""));
            String json = extras.getString("PLAN_MORE");
            if (json != null) {
                // The TypeToken keeps the generic element type, so Gson builds ProgramObject
                // elements rather than maps.
                programs = new Gson().fromJson(json, new TypeToken<List<ProgramObject>>() { }.getType());
            }
        }
        RecyclerView list = findViewById(R.id.rc_explore_detail);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ProgramListAdapter());
    }

    public final void openProgram(ProgramObject program) {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", program);
        // Any type other than 1 or 2 returns before startActivity, so tapping such a program does
        // nothing.
        if (program.type == 1) {
            intent = new Intent(this, WeekActivity.class);
        } else if (program.type == 2) {
            intent = new Intent(this, PreviewActivity.class);
            bundle.putInt("DAY_NUMBER", 0);
        } else {
            return;
        }
        // The extras are attached after the branch so that the DAY_NUMBER set only for type 2 is
        // included.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Rows of name, level and focus. */
    public final class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_explore_program, parent, false);
            // An anonymous holder is enough because each bind looks the row's views up through
            // itemView.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ProgramObject program = programs.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_program_name)).setText(program.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_program_info)).setText("Level " + program.level + (program.focus == null ? "" : " - " + program.focus));
            // The listener is set again on every bind, so a recycled row opens the program it now
            // shows.
            holder.itemView.setOnClickListener(v -> openProgram(program));
        }

        @Override
        public int getItemCount() {
            // Counts the list as set in onCreate; it does not change afterwards.
            return programs.size();
        }
    }
}
