/*
 * Inflates the food diary layout and keeps its views: the date and calorie readouts and progress
 * bar, a stacked macro bar with carbs, fat and protein labels, the meal and nutrition lists, a bar
 * chart and two buttons. The private constructor makes inflate the entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.StackedView;

/**
 * Views of activity_food.xml, as view binding would give them.
 */
public final class FoodBinding {
    private final ScrollView rootView;
    public final TextView dateText;
    public final TextView caloriesText;
    public final ProgressBar calorieProgress;
    public final StackedView macroBar;
    public final TextView carbsText;
    public final TextView fatText;
    public final TextView proteinText;
    public final RecyclerView mealList;
    public final RecyclerView nutritionList;
    /**
     * An MPAndroidChart BarChart, stored as found; this binding puts no data into it.
     */
    public final BarChart chart;
    public final Button myFoodButton;
    public final Button learnMoreButton;

    private FoodBinding(ScrollView root) {
        this.rootView = root;
        this.dateText = root.findViewById(R.id.dateText);
        this.caloriesText = root.findViewById(R.id.caloriesText);
        this.calorieProgress = root.findViewById(R.id.calorieProgress);
        this.macroBar = root.findViewById(R.id.macroBar);
        this.carbsText = root.findViewById(R.id.carbsText);
        this.fatText = root.findViewById(R.id.fatText);
        this.proteinText = root.findViewById(R.id.proteinText);
        this.mealList = root.findViewById(R.id.mealList);
        this.nutritionList = root.findViewById(R.id.nutritionList);
        this.chart = root.findViewById(R.id.chart);
        this.myFoodButton = root.findViewById(R.id.myFoodButton);
        this.learnMoreButton = root.findViewById(R.id.learnMoreButton);
    }

    public static FoodBinding inflate(LayoutInflater inflater) {
        // With a null parent the ScrollView comes back detached and its XML layout params are
        // ignored, so the caller places it. The cast fails if the layout's root is not a
        // ScrollView.
        return new FoodBinding((ScrollView) inflater.inflate(R.layout.activity_food, null, false));
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
