package com.talnotec.homeworkouts.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

import y0.q_2;

/**
 * Explore tab: the workout focus areas; a tapped one lists its programs in AllWorkoutActivity
 * (extra FOCUS, one of the names AllWorkoutActivity knows).
 */
public class ExploreFragment extends q_2 {

    public final String[] focusAreas = {"All", "Abs", "Shoulder & Back", "Chest", "Arm", "Lower Body", "Full Body"};

    @Override
    public View P(LayoutInflater inflater, ViewGroup container) {
        return y().inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void a0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(x()).a(new Bundle(), "scr_explore");
        RecyclerView list = view.findViewById(R.id.rc_explore_focus);
        list.setLayoutManager(new LinearLayoutManager(x()));
        list.setAdapter(new FocusAdapter());
    }

    public final void openFocus(String focus) {
        Intent intent = new Intent(v(), AllWorkoutActivity.class);
        intent.putExtra("FOCUS", focus);
        n0(intent);
    }

    /** One row per focus area. */
    public final class FocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_explore_program, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String focus = focusAreas[position];
            ((TextView) holder.itemView.findViewById(R.id.tv_program_name)).setText(focus);
            holder.itemView.setOnClickListener(v -> openFocus(focus));
        }

        @Override
        public int getItemCount() {
            return focusAreas.length;
        }
    }
}
