package com.talnotec.homeworkouts.model;

import java.util.List;

/**
 * A titled group of exercise names (one card of the exercise-group list).
 */
public class WorkoutGroup {
    public String title;
    public List<String> exercises;
}
