/*
 * Type token for List<WorkoutRoutine>; DoneClickListener reads its type field when serializing the
 * plan with Gson.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.List;

import typetokens.GenericType;

class PlanListTokenA extends GenericType<List<WorkoutRoutine>> {
    public PlanListTokenA() {}
}
