/*
 * Inflates the add-food layout and resolves each view once by id, so the screen reads fields
 * instead of calling findViewById. Because the constructor is private, inflate is the only way to
 * get an instance. The text fields cover the name, calories and each nutrient, followed by cancel,
 * save and an ad view.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;

/**
 * Views of activity_add_food.xml, as view binding would give them.
 */
public final class AddFoodBinding {
    private final LinearLayout rootView;
    public final EditText name;
    public final EditText calories;
    public final EditText carbs;
    public final EditText protein;
    public final EditText fat;
    public final EditText saturatedFat;
    public final EditText transFat;
    public final EditText fiber;
    public final EditText sugar;
    public final EditText cholesterol;
    public final EditText potassium;
    public final EditText vitaminA;
    public final EditText vitaminC;
    public final EditText calcium;
    public final EditText iron;
    public final Button cancelButton;
    public final Button saveButton;
    public final AdView adView;

    private AddFoodBinding(LinearLayout root) {
        this.rootView = root;
        this.name = root.findViewById(R.id.name);
        this.calories = root.findViewById(R.id.calories);
        this.carbs = root.findViewById(R.id.carbs);
        this.protein = root.findViewById(R.id.protein);
        this.fat = root.findViewById(R.id.fat);
        this.saturatedFat = root.findViewById(R.id.saturatedFat);
        this.transFat = root.findViewById(R.id.transFat);
        this.fiber = root.findViewById(R.id.fiber);
        this.sugar = root.findViewById(R.id.sugar);
        this.cholesterol = root.findViewById(R.id.cholesterol);
        this.potassium = root.findViewById(R.id.potassium);
        this.vitaminA = root.findViewById(R.id.vitaminA);
        this.vitaminC = root.findViewById(R.id.vitaminC);
        this.calcium = root.findViewById(R.id.calcium);
        this.iron = root.findViewById(R.id.iron);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        // A Google Mobile Ads AdView; it is null if the layout has no adView id.
        this.adView = root.findViewById(R.id.adView);
    }

    public static AddFoodBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the layout params of the XML root are
        // dropped and the caller attaches the returned root itself, e.g. with
        // setContentView(binding.getRoot()). The cast requires the layout's root to be a
        // LinearLayout.
        return new AddFoodBinding((LinearLayout) inflater.inflate(R.layout.activity_add_food, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
