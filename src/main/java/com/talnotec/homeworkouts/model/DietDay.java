package com.talnotec.homeworkouts.model;

import java.util.ArrayList;

/**
 * One day of the 30-day diet plan: its title ("Day N") and its meals.
 */
public class DietDay {
    public String title;
    public ArrayList<DietMeal> meals;
}
