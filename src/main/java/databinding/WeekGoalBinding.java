package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_week_goal: the week layout, the goal programs list, the day strip and five
 * labels (caption, goal count, minutes, workouts done, status).
 */
public final class WeekGoalBinding {
    public FrameLayout root;
    public LinearLayout layout;
    public RecyclerView recyclerGoals;
    public RecyclerView recyclerDays;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
}
