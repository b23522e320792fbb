/*
 * Captures twelve nutrient totals and a date at construction and, when run, copies them into a new
 * DayMeal for that date and hands it to the repository's insertDayMeal, whose REPLACE conflict
 * rule overwrites any earlier row of the same date.
 */
package app.recipe.query;

import com.talnotec.homeworkouts.model.DayMeal;

import repository.RepositoryHolder;

/**
 * Stores the nutrient totals of one day as its DayMeal row, replacing the row of that date.
 */
public final class NutritionUpdateTask implements Runnable {
    public final RepositoryHolder holder;
    public final float carb, protein, fat, kcal, fiber, potassium, vitA, vitC, calcium, iron, satFat, sodium;
    public final long date;

    /**
     * Arguments run carb, protein, fat, kcal, then fiber through sodium; they are all floats, so
     * swapping two still compiles and stores each value under the wrong setter.
     */
    public NutritionUpdateTask(RepositoryHolder holder, float carb, float protein, float fat, float kcal,
                               float fiber, float potassium, float vitA, float vitC, float calcium,
                               float iron, float satFat, float sodium, long date) {
        this.holder = holder;
        this.carb = carb;
        this.protein = protein;
        this.fat = fat;
        this.kcal = kcal;
        this.fiber = fiber;
        this.potassium = potassium;
        this.vitA = vitA;
        this.vitC = vitC;
        this.calcium = calcium;
        this.iron = iron;
        this.satFat = satFat;
        this.sodium = sodium;
        this.date = date;
    }

    @Override
    public void run() {
        DayMeal dayMeal = new DayMeal(date);
        dayMeal.setDay_carbon(carb);
        dayMeal.setDay_protein(protein);
        dayMeal.setDay_fat(fat);
        // kcal goes into day_energy and carb into day_carbon; the setter names differ from the
        // field names here.
        dayMeal.setDay_energy(kcal);
        dayMeal.setDay_fiber(fiber);
        dayMeal.setDay_potassium(potassium);
        dayMeal.setDay_vitamin_a(vitA);
        dayMeal.setDay_vitamin_c(vitC);
        dayMeal.setDay_calcium(calcium);
        dayMeal.setDay_iron(iron);
        dayMeal.setDay_saturated_fat(satFat);
        dayMeal.setDay_sodium(sodium);
        holder.dao.insertDayMeal(dayMeal);
    }
}
