/*
 * Inflates the meal log layout and resolves its views once: the time, calorie and macro summaries,
 * the list of logged items, an edit area with energy and protein texts, and two buttons. Because
 * the constructor is private, inflate is the only entry.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.homeworkouts.R;

/**
 * Views of log_meal.xml, as view binding would give them.
 */
public final class LogMealBinding {
    private final LinearLayout rootView;
    public final TextView timeText;
    public final TextView caloriesText;
    public final TextView macrosText;
    public final RecyclerView recyclerView;
    public final LinearLayout editLayout;
    public final TextView energyText;
    public final TextView proteinText;
    public final Button secondButton;
    public final Button firstButton;

    private LogMealBinding(LinearLayout root) {
        this.rootView = root;
        this.timeText = root.findViewById(R.id.timeText);
        this.caloriesText = root.findViewById(R.id.caloriesText);
        this.macrosText = root.findViewById(R.id.macrosText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.editLayout = root.findViewById(R.id.editLayout);
        this.energyText = root.findViewById(R.id.energyText);
        this.proteinText = root.findViewById(R.id.proteinText);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.firstButton = root.findViewById(R.id.firstButton);
    }

    public static LogMealBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the LinearLayout root is returned detached and the caller places
        // it. Layout params from its XML root are not applied.
        return new LogMealBinding((LinearLayout) inflater.inflate(R.layout.log_meal, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
