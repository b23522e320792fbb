/*
 * Loads the whole diet plan from the app's shared content loader and picks the requested day by
 * its one-based number. It builds the meal list by hand as pairs of text views, a name and its
 * recipes, inside a vertical container, and the done button records the day through the
 * preferences helper before closing.
 */
package com.talnotec.homeworkouts.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.DietDay;
import com.talnotec.homeworkouts.model.DietMeal;

import java.util.ArrayList;

/**
 * The meals of one diet-plan day (extra DAY, counted from 1): the day's title, then each meal's
 * name with its recipes.
 */
public class MealDetailActivity extends AppCompatActivity {
    public int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        // A missing extra defaults to day 1, the first entry of the plan.
        day = getIntent().getIntExtra("DAY", 1);
        ArrayList days = ((FitnessApplication) getApplicationContext()).dataManager.loadDiet();
        // A day outside 1..size leaves the layout as inflated, with no title, no meals and no done
        // listener.
        if (day < 1 || day > days.size()) {
            return;
        }
        // The list is zero-based, so DAY 3 reads index 2.
        DietDay dietDay = (DietDay) days.get(day - 1);
        ((TextView) findViewById(R.id.meal_day_title)).setText(dietDay.title);
        LinearLayout container = findViewById(R.id.meal_list);
        for (Object item : dietDay.meals) {
            DietMeal meal = (DietMeal) item;
            TextView name = new TextView(this);
            name.setText(meal.name);
            name.setTextSize(18);
            container.addView(name);
            TextView recipes = new TextView(this);
            // Each recipe goes on its own line, and the 24 px bottom padding separates one meal
            // from the next name.
            recipes.setText(android.text.TextUtils.join("\n", meal.recipes));
            recipes.setPadding(0, 0, 0, 24);
            container.addView(recipes);
        }
        // Marks the day done (IS_DONE_DIET<day>, what the plan's cards read) and goes back.
        findViewById(R.id.meal_done_button).setOnClickListener(v -> {
            helper.AdsHelper.getInstance(this).setDayDone(day, true);
            finish();
        });
    }
}
