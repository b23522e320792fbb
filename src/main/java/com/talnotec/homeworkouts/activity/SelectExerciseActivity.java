/*
 * Loads the exercise catalogue from the shared content loader and keeps a parallel array of flags,
 * one per row. The row holders flip these flags and the adapter reads them back on each bind. The
 * add button walks the flags in order, maps each ticked position to its exercise's index, and
 * hands that list to the caller.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Exercise;

import java.util.ArrayList;

/**
 * Picks exercises to add to a custom day (request 1212 from the plan editor). Every catalogue
 * exercise is listed with a tick box; Add returns RESULT_OK with ADD_ACTIONS, the ticked exercise
 * ids (catalogue indexes) in list order. Back returns nothing.
 */
public class SelectExerciseActivity extends AppCompatActivity {
    /**
     * Raw list of Exercise entries; a position here is the same position in selected and in the
     * adapter.
     */
    public ArrayList exercises;
    /**
     * Same length as exercises and all false at the start; it is the only record of the ticks,
     * since the check boxes are rebound from it.
     */
    public boolean[] selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        exercises = ((FitnessApplication) getApplicationContext()).contentLoader.loadExercises();
        selected = new boolean[exercises.size()];
        RecyclerView list = findViewById(R.id.rc_select_exercise);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ExerciseAdapter());
        findViewById(R.id.btn_add_exercises).setOnClickListener(v -> returnSelection());
    }

    /**
     * With ticks at positions 0 and 3, the extra is the index of row 0 followed by that of row 3.
     * With nothing ticked it is an empty list, still returned with RESULT_OK.
     */
    public final void returnSelection() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                ids.add(((Exercise) exercises.get(i)).index);
            }
        }
        Intent data = new Intent();
        data.putIntegerArrayListExtra("ADD_ACTIONS", ids);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Backing out finishes without setResult, so the caller receives RESULT_CANCELED and
            // no data.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final class ExerciseAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_exercise, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Exercise exercise = (Exercise) exercises.get(position);
            holder.name.setText(exercise.name);
            holder.focus.setText(exercise.focus);
            // The tick is restored from selected because a recycled row may still show the
            // previous row's state.
            holder.check.setChecked(selected[position]);
        }

        @Override
        public int getItemCount() {
            return exercises.size();
        }
    }

    final class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView focus;
        final CheckBox check;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_select_exercise_name);
            focus = view.findViewById(R.id.txt_select_exercise_focus);
            check = view.findViewById(R.id.cb_select_exercise);
            view.setOnClickListener(v -> {
                // The position is read at click time because the holder can be rebound to another
                // row. NO_POSITION occurs while the row is being removed or laid out, and a click
                // then is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    selected[position] = !selected[position];
                    check.setChecked(selected[position]);
                }
            });
            // The box only displays the state. Taps fall through to the row listener, which keeps
            // the array and the box in step.
            check.setClickable(false);
        }
    }
}
