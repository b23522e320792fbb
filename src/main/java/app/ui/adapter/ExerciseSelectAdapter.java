package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.a0_2;

import com.talnotec.homeworkouts.R;

import v1.A_2;
import v1.Z_2;

/**
 * The Explore focus grid: one cell per focus name; a tap opens AllWorkoutActivity for that focus
 * (AdapterClickListener type 1, through the ExploreFragment kept in activity).
 */
public final class ExerciseSelectAdapter extends A_2 {
    public Object exercises;
    public Object activity;

    public ExerciseSelectAdapter(String[] exercises, Object activity) {
        this.exercises = exercises;
        this.activity = activity;
    }

    @Override
    public final int b() {
        return ((String[]) exercises).length;
    }

    @Override
    public final void j(Z_2 holder, int position) {
        ((TextView) holder.a.findViewById(R.id.tv_program_name)).setText(((String[]) exercises)[position]);
        holder.a.setOnClickListener(new AdapterClickListener(this, position, 1));
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewType) {
        return new Z_2(a0_2.f(parent, R.layout.row_explore_program, parent, false));
    }
}
