/*
 * Shows the nutrition of one food for a chosen serving and amount, and returns the user's choice
 * to the caller. The food arrives as JSON in the extras and is kept as one object that the serving
 * spinner and the amount box edit in place. Each edit calls showNutrients, which rebuilds the text
 * from the selected serving times the amount. The favourite button hands the food with its current
 * mark to the view model. Save and remove end the screen through finishWith, which sends the
 * edited food back only on save.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.ui.ResultCallback;
import databinding.FoodDetailBinding;

/**
 * Nutrition of one food (FOOD_ITEM, JSON) for a chosen serving and amount, with its favourite
 * mark. OPTION 2 only shows it; otherwise (a logged food) save answers OPTION 4 with the changed
 * food and remove answers OPTION 1.
 */
public class FoodDetailActivity extends AppCompatActivity {

    public FoodDetailBinding binding;
    public FoodViewModel viewModel;
    public boolean isFavorite;
    /**
     * The one copy every listener edits: the spinner writes defaultServingIndex and the amount box
     * writes scale, so save returns both changes.
     */
    public Food food;
    /**
     * Mode from the caller; 2 is also used when OPTION is absent, and it hides save and remove.
     */
    public int option;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

        Bundle extras = getIntent().getExtras();
        // The caller must pass extras holding FOOD_ITEM; nothing here supplies a fallback when
        // they are absent.
        food = new Gson().fromJson(extras.getString("FOOD_ITEM"), Food.class);
        option = extras.getInt("OPTION", 2);
        isFavorite = food.isFavorite;
        setTitle(food.getName());
        binding.nameText.setText(food.getName());

        // Entries follow the order of getServings, so a spinner position is also the index that
        // showNutrients reads.
        ArrayList<String> servings = new ArrayList<>();
        for (Serving serving : food.getServings()) {
            servings.add(serving.getServingDescription());
        }
        binding.servingSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, servings));
        // defaultServingIndex must lie within the servings list, or the get in showNutrients
        // fails.
        binding.servingSpinner.setSelection(food.defaultServingIndex);
        binding.servingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                food.defaultServingIndex = position;
                showNutrients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.amountInput.setText(String.valueOf(food.scale));
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty or non-numeric text, such as a cleared box, counts as amount 0, so
                    // every nutrient shows 0.0 instead of throwing.
                    food.scale = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    food.scale = 0f;
                }
                showNutrients();
            }
        });
        showNutrients();

        if (food.getId() != null) {
            viewModel.getFavoriteState(food.getId()).observe(this, new ResultCallback(this, 2));
        }
        binding.favoriteButton.setOnClickListener(v -> {
            // Copies the screen's mark into the food so the view model sees the current state
            // before it toggles.
            food.isFavorite = isFavorite;
            viewModel.toggleFavorite(food);
        });

        binding.actionLayout.setVisibility(option == 2 ? View.GONE : View.VISIBLE);
        binding.saveButton.setOnClickListener(v -> finishWith(4));
        binding.removeButton.setOnClickListener(v -> finishWith(1));
    }

    /** The chosen serving's nutrients times the amount. */
    private void showNutrients() {
        Serving serving = food.getServings().get(food.defaultServingIndex);
        StringBuilder text = new StringBuilder();
        line(text, "Calories", serving.getCalories(), "Cal");
        line(text, "Carbohydrate", serving.getCarbohydrate(), "g");
        line(text, "Protein", serving.getProtein(), "g");
        line(text, "Fat", serving.getFat(), "g");
        line(text, "Saturated fat", serving.getSaturatedFat(), "g");
        line(text, "Fiber", serving.getFiber(), "g");
        line(text, "Sugar", serving.getSugar(), "g");
        line(text, "Cholesterol", serving.getCholesterol(), "mg");
        line(text, "Sodium", serving.getSodium(), "mg");
        line(text, "Potassium", serving.getPotassium(), "mg");
        binding.nutrientsText.setText(text.toString());
    }

    /**
     * Appends one scaled line and skips nutrients the serving lacks; e.g. 52 calories with scale
     * 1.5 gives "Calories: 78.0 Cal". The number is formatted in the default locale.
     */
    private void line(StringBuilder text, String name, BigDecimal value, String unit) {
        if (value != null) {
            text.append(String.format("%s: %.1f %s\n", name, value.floatValue() * food.scale, unit));
        }
    }

    /**
     * The result code is always RESULT_OK; the choice travels in OPTION, and only 4 carries the
     * edited food back.
     */
    private void finishWith(int result) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("OPTION", result);
        if (result == 4) {
            bundle.putString("FOOD_ITEM", new Gson().toJson(food));
        }
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
