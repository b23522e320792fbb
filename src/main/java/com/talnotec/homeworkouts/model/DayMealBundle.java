/*
 * Pairs one DayMeal with a raw, untyped ArrayList named meals.
 */
package com.talnotec.homeworkouts.model;

import java.util.ArrayList;

public final class DayMealBundle {

    public DayMeal dayMeal;
    public ArrayList meals;
    
}
