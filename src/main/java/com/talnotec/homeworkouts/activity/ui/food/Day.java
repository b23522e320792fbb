package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.model.DayMeal;

/**
 * One day's nutrient intake as the nutrient guide (LearnMoreActivity) shows it.
 */
public final class Day {
    public Float sugar;
    public Float protein;
    public Float carb;
    public Float salt;
    public Float iron;
    public Float calcium;
    public Float vitaminA;
    public Float vitaminB6;
    public Float vitaminB12;
    public Float vitaminC;
    public Float vitaminD;
    public Float vitaminE;

    /** Takes the totals the diary keeps; the others are not tracked and count as 0. */
    public Day(DayMeal dayMeal) {
        sugar = 0f;
        protein = dayMeal.getDay_protein();
        carb = dayMeal.getDay_carbon();
        salt = 0f;
        iron = dayMeal.getDay_iron();
        calcium = dayMeal.getDay_calcium();
        vitaminA = dayMeal.getDay_vitamin_a();
        vitaminB6 = 0f;
        vitaminB12 = 0f;
        vitaminC = dayMeal.getDay_vitamin_c();
        vitaminD = 0f;
        vitaminE = 0f;
    }
}
