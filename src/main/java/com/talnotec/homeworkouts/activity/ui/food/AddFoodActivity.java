/*
 * Shows a form for entering or editing a custom food. onCreate reads OPTION from the intent. With
 * 3, it rebuilds the Food from the FOOD_ITEM JSON and copies its name and its first serving's
 * amounts into the form through show. With any other value, or with no extras, the form starts
 * empty and food stays null. The save and cancel buttons get AddFoodClickListener kinds 0 and 1.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import java.math.BigDecimal;

import databinding.AddFoodBinding;
import helper.AdsHelper;

/**
 * Form for a custom food: name, calories and optional nutrients of one item. OPTION 3 edits the
 * food passed as JSON in FOOD_ITEM; otherwise a new food is made. Save and cancel are
 * AddFoodClickListener 0 and 1.
 */
public class AddFoodActivity extends AppCompatActivity {

    public AddFoodBinding binding;
    public AdsHelper prefs;
    public FoodViewModel viewModel;
    /**
     * Stays 0 when the intent has no OPTION or carries no extras at all.
     */
    public int mode;
    public Food food;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = AdsHelper.getInstance(this);
        // Scoped to this activity, so it is a separate instance from the FoodViewModel of any
        // other activity.
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("OPTION", 0);
            if (mode == 3) {
                food = new Gson().fromJson(extras.getString("FOOD_ITEM"), Food.class);
                binding.name.setText(food.getName());
                // Only the first serving is shown, so the food must have at least one serving.
                Serving serving = food.getServings().get(0);
                show(binding.calories, serving.getCalories());
                show(binding.carbs, serving.getCarbohydrate());
                show(binding.protein, serving.getProtein());
                show(binding.fat, serving.getFat());
                show(binding.saturatedFat, serving.getSaturatedFat());
                show(binding.transFat, serving.getTransFat());
                show(binding.fiber, serving.getFiber());
                show(binding.sugar, serving.getSugar());
                show(binding.cholesterol, serving.getCholesterol());
                show(binding.potassium, serving.getPotassium());
                show(binding.vitaminA, serving.getVitaminA());
                show(binding.vitaminC, serving.getVitaminC());
                show(binding.calcium, serving.getCalcium());
                show(binding.iron, serving.getIron());
            }
        }

        binding.saveButton.setOnClickListener(new AddFoodClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new AddFoodClickListener(this, 1));
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, binding.getRoot()));
    }

    /** Puts a stored amount in its field; an amount not given leaves the field empty. */
    private static void show(EditText field, BigDecimal value) {
        // A null amount leaves the field blank instead of showing 0, so an amount that was never
        // given is kept apart from a zero amount.
        if (value != null) {
            // toPlainString avoids exponent notation, so a BigDecimal of 1E+2 shows as 100.
            field.setText(value.toPlainString());
        }
    }
}
