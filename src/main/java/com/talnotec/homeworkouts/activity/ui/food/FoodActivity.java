/*
 * Shows the food diary for one day, held in selectedDate as a count of days since the epoch.
 * onCreate wires up the meal and nutrient lists, the chart marker and the buttons, then calls
 * loadDay for today. loadDay resets every total to zero, fills four empty meal slots and swaps the
 * three LiveData observers over to the new day, so the stored meals, meal bundle and history fill
 * the screen when they arrive. Picking a date calls loadDay again; tapping the calories opens a
 * dialog whose save listener receives the picked target.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.NutritionItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.clicks.ActionClickListener;
import databinding.FoodBinding;
import helper.AdsHelper;

/**
 * The food diary of one day (days since the epoch, today at start): calories eaten against the
 * daily target, the macro split, the four meal slots, nine nutrient bars and a chart of the daily
 * calories up to that day. The date line picks another day; tapping the calories sets the target.
 */
public class FoodActivity extends AppCompatActivity {

    /** Daily reference amounts of the nine nutrient bars, in the units of food_diary_nutrients. */
    private static final float[] DAILY_VALUES = {50f, 28f, 4700f, 900f, 90f, 1300f, 18f, 20f, 2300f};

    public FoodBinding binding;
    public AdsHelper prefs;
    public FoodViewModel viewModel;
    public NutritionAdapter nutritionAdapter;
    public MealAdapter mealAdapter;
    public com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder;
    public NumberPicker calorieSlider;
    /**
     * Calories eaten on selectedDate; loadDay sets it to 0 before that day's data arrives.
     */
    public float dayEnergy;
    public String[] mealNames;
    /**
     * A UTC day count, also handed to the meal adapter as its timestamp.
     */
    public long selectedDate;

    /**
     * Kept so that loadDay can stop observing the previous day; all three are null until the first
     * loadDay and are always replaced together.
     */
    private LiveData dayMeal;
    private LiveData dayBundle;
    private LiveData dayHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = AdsHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        mealNames = getResources().getStringArray(R.array.meal_rep);

        mealAdapter = new MealAdapter();
        mealAdapter.activity = this;
        mealAdapter.titles = mealNames;
        mealAdapter.labels = getResources().getStringArray(R.array.food_meal_times);
        TypedArray icons = getResources().obtainTypedArray(R.array.meal_icon);
        mealAdapter.icons = new int[icons.length()];
        for (int i = 0; i < icons.length(); i++) {
            // A missing entry gives resource id 0.
            mealAdapter.icons[i] = icons.getResourceId(i, 0);
        }
        // The TypedArray has to be recycled once its ids have been copied out.
        icons.recycle();
        mealAdapter.meals = new ArrayList<>();
        binding.mealList.setLayoutManager(new LinearLayoutManager(this));
        binding.mealList.setNestedScrollingEnabled(false);
        binding.mealList.setAdapter(mealAdapter);

        String[] nutrientNames = getResources().getStringArray(R.array.food_diary_nutrients);
        ArrayList<NutritionItem> nutrients = new ArrayList<>();
        // DAILY_VALUES is indexed by the name's position, so food_diary_nutrients may hold at most
        // nine names.
        for (int i = 0; i < nutrientNames.length; i++) {
            nutrients.add(new NutritionItem(nutrientNames[i], "", "", "", "", "", 0f, DAILY_VALUES[i], DAILY_VALUES[i]));
        }
        nutritionAdapter = new NutritionAdapter(0);
        nutritionAdapter.data = nutrients;
        binding.nutritionList.setLayoutManager(new LinearLayoutManager(this));
        binding.nutritionList.setNestedScrollingEnabled(false);
        binding.nutritionList.setAdapter(nutritionAdapter);

        binding.chart.setMarker(new CalorieMarkerView(this));

        binding.dateText.setOnClickListener(v -> pickDate());
        binding.caloriesText.setOnClickListener(v -> showTargetDialog());
        binding.myFoodButton.setOnClickListener(v -> startActivity(new Intent(this, MyFoodActivity.class)));
        binding.learnMoreButton.setOnClickListener(new ActionClickListener(this, 23));

        // Today as a UTC day count: the current milliseconds divided by 86,400,000 and truncated.
        loadDay(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
    }

    /** Shows the given day: its totals and four meal slots start empty until the stored ones arrive. */
    public void loadDay(long date) {
        selectedDate = date;
        DateFormat dateFormat = DateFormat.getDateInstance();
        // Formatted in UTC so the label matches the day count; in a zone behind UTC, day 1 at
        // 86,400,000 ms would otherwise show the previous day.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        binding.dateText.setText(dateFormat.format(new Date(TimeUnit.DAYS.toMillis(date))));
        // The bar's maximum is the stored target, so its progress reads as calories against the
        // target.
        binding.calorieProgress.setMax(prefs.getTargetCalories());
        dayEnergy = 0;
        binding.calorieProgress.setProgress(0);
        // With a target of 2000, this shows 0/2000 Cal until the day's meals arrive.
        binding.caloriesText.setText(String.format("%.0f/%d Cal", dayEnergy, prefs.getTargetCalories()));
        binding.carbsText.setText(String.format("%s %.1f g", getString(R.string.carbs), 0f));
        binding.fatText.setText(String.format("%s %.1f g", getString(R.string.fat), 0f));
        binding.proteinText.setText(String.format("%s %.1f g", getString(R.string.protein), 0f));
        binding.macroBar.setProgress(new Float[0]);
        for (int i = 0; i < DAILY_VALUES.length; i++) nutritionAdapter.setItemProgress(0f, i);

        mealAdapter.timestamp = date;
        mealAdapter.meals.clear();
        // Four placeholder slots, rep 0 to 3, so the list shows every meal even on a day with
        // nothing logged; labels must therefore hold at least four entries.
        for (int rep = 0; rep < 4; rep++) {
            mealAdapter.meals.add(new Meal(date, rep, new ArrayList<>(), mealAdapter.labels[rep]));
        }
        mealAdapter.e();

        // The old day's observers are removed first; otherwise late data for that day would still
        // reach the screen after switching days.
        if (dayMeal != null) {
            dayMeal.removeObservers(this);
            dayBundle.removeObservers(this);
            dayHistory.removeObservers(this);
        }
        dayMeal = viewModel.getDayMeals(date);
        dayMeal.observe(this, new MealDataObserver(this, 0));
        dayBundle = viewModel.getDayMealBundle(date);
        dayBundle.observe(this, new MealDataObserver(this, 1));
        dayHistory = viewModel.getDayHistory(date);
        dayHistory.observe(this, new DayHistoryObserver(this, date, 0));
    }

    private void pickDate() {
        // The picker is prefilled in UTC so it opens on the same calendar date as the label.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(TimeUnit.DAYS.toMillis(selectedDate));
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            // The local calendar holds local midnight of the picked date, and adding the zone and
            // DST offsets turns it into UTC midnight of that date. Example: two hours ahead of
            // UTC, local midnight of day 1 is 79,200,000 ms; adding 7,200,000 gives 86,400,000,
            // which is day 1.
            loadDay(TimeUnit.MILLISECONDS.toDays(picked.getTimeInMillis() + picked.get(Calendar.ZONE_OFFSET) + picked.get(Calendar.DST_OFFSET)));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The daily calorie target dialog; ResetDialogListener 0 stores the picked value. */
    private void showTargetDialog() {
        calorieSlider = new NumberPicker(this);
        calorieSlider.setMinValue(500);
        calorieSlider.setMaxValue(6000);
        // The current target is clamped into the picker's range, so a stored 8000 opens at 6000
        // and a stored 300 opens at 500.
        calorieSlider.setValue(Math.max(500, Math.min(6000, prefs.getTargetCalories())));
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(R.string.food_daily_target)
                .setView(calorieSlider)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, new ResetDialogListener(this, 0))
                .show();
    }
}
