package com.talnotec.homeworkouts.model;

import java.util.ArrayList;

/**
 * One meal of a diet day: its name (breakfast, lunch...) and the recipes suggested for it.
 */
public class DietMeal {
    public String name;
    public ArrayList<String> recipes;
}
