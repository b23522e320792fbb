/*
 * Inflates the food nutrition detail layout and resolves its views once: the name, a favourite
 * image, a serving spinner with an amount field, the nutrient text, and an action row with remove
 * and save buttons. The private constructor leaves inflate as the only way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.talnotec.homeworkouts.R;

/**
 * Views of activity_food_nutrition_detail.xml, as view binding would give them.
 */
public final class FoodDetailBinding {
    private final ScrollView rootView;
    public final TextView nameText;
    public final ImageView favoriteButton;
    public final Spinner servingSpinner;
    public final EditText amountInput;
    public final TextView nutrientsText;
    public final LinearLayout actionLayout;
    public final Button removeButton;
    public final Button saveButton;

    private FoodDetailBinding(ScrollView root) {
        this.rootView = root;
        this.nameText = root.findViewById(R.id.nameText);
        this.favoriteButton = root.findViewById(R.id.favoriteButton);
        this.servingSpinner = root.findViewById(R.id.servingSpinner);
        this.amountInput = root.findViewById(R.id.amountInput);
        this.nutrientsText = root.findViewById(R.id.nutrientsText);
        this.actionLayout = root.findViewById(R.id.actionLayout);
        this.removeButton = root.findViewById(R.id.removeButton);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    public static FoodDetailBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the ScrollView comes back unattached and the caller adds
        // it. A root of any other type throws ClassCastException here.
        return new FoodDetailBinding((ScrollView) inflater.inflate(R.layout.activity_food_nutrition_detail, null, false));
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
