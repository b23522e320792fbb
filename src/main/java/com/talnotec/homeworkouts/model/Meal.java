/*
 * Room entity for the table Meal, whose rows are keyed by the pair (date, rep) so that one date
 * can hold several meals. foodList is stored as JSON through ListJsonUtils. The four-argument
 * constructor and setFoodList derive descriptions and energy from the foods. setDescriptions and
 * setEnergy overwrite those derived values directly, so they can stop matching foodList.
 */
package com.talnotec.homeworkouts.model;

import android.util.Log;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite key: two meals on the same date are told apart only by rep.
 */
@Entity(tableName = "Meal", primaryKeys = {"date", "rep"})
@TypeConverters(ListJsonUtils.class)
public class Meal {
    String descriptions;
    String time;
    long date;
    List<Food> foodList;
    float energy;
    boolean isReminder;

    public int getRep() {
        return rep;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    int rep;


    // Defaults for a meal built without foods: an empty list, time "08:00", no reminder, no
    // description and zero energy.
    public Meal()
    {
        foodList = new ArrayList<>();
        time = "08:00";
        isReminder = false;
        descriptions = "";
        energy = 0f;
    }

    /**
     * Stores fL itself and builds descriptions and energy from it. Each food adds its chosen
     * serving's calories times scale, so 200 at scale 1.5 adds 300. Every food needs at least one
     * serving. An empty list leaves energy 0 and descriptions "".
     */
    public Meal(long d, int rep, List<Food> fL, String time)
    {
        date = d;
        this.foodList= fL;
        this.rep = rep;
        this.time = time;
        isReminder = false;
        energy = 0f;
        descriptions = "";
        for (Food f : foodList)
        {
            Log.d("HAHA","Food add:" + f.getName());
            // Every name is followed by ", ", so foods named Rice and Egg give "Rice, Egg, ".
            descriptions += f.getName() + ", ";
            energy += f.getServings().get(f.defaultServingIndex).getCalories().floatValue() * f.scale;
        }

    }

    public long getDate() {
        return date;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public float getEnergy() {
        return energy;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public String getTime() {
        return time;
    }

    public boolean isReminder() {
        return isReminder;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    // Keeps a reference to the given list rather than a copy, then rebuilds descriptions and
    // energy from it. A null list throws NullPointerException in the loop.
    public void setFoodList(List<Food> foodList) {
        this.foodList = foodList;
        energy = 0f;
        descriptions = "";
        for (Food f : foodList)
        {
            descriptions += f.getName() + ", ";
            // defaultServingIndex must be a valid index into the food's servings, or get throws.
            // For example, a 120-calorie serving at scale 2 adds 240.
            energy += f.getServings().get(f.defaultServingIndex).getCalories().floatValue() * f.scale;
        }
    }

    public void setReminder(boolean reminder) {
        isReminder = reminder;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
