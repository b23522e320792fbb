package com.talnotec.homeworkouts.model;

import java.util.List;

/**
 * The exercise groups NutritionAdapter lists in its default mode.
 */
public class RescheduleViewModel {
    public List<WorkoutGroup> groups;
}
