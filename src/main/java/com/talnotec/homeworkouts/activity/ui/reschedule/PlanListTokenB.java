/*
 * Type token for List<WorkoutRoutine>, carrying the same generic type as PlanListTokenA.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.List;

import typetokens.GenericType;

class PlanListTokenB extends GenericType<List<WorkoutRoutine>> {
    public PlanListTokenB() {}
}
