/*
 * Compares the current plan day before and after rescheduling, reading the program and day index
 * from the activity-wide RescheduleViewModel. The left column starts from the stored plan's
 * current day, and the right column starts empty. The two buttons answer through
 * DoneClickListener, and results arrive through RescheduleObserver.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.ArrayList;

import fragments.BaseFragment;

/**
 * The new plan: the current day's exercises now (left) and in the new plan (right). "Use new
 * plan" saves it (DoneClickListener 0), Cancel keeps the old one (1).
 */
public class RescheduleDoneFragment extends BaseFragment {

    public RescheduleViewModel viewModel;

    public LevelAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return getLayoutInflater().inflate(R.layout.fragment_reschedule_done, container, false);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        // Scoped to the host activity, so this fragment shares program, currentIndex and
        // resultLiveData with any other fragment of that activity that asks for it.
        viewModel = new ViewModelProvider(requireActivity()).get(RescheduleViewModel.class);
        adapter = new LevelAdapter();
        adapter.levels = ((FitnessApplication) requireActivity().getApplicationContext()).dataManager.loadExercises();
        // The left list defaults to empty, so the adapter never holds null when no day is found.
        adapter.leftPlans = new ArrayList();
        if (viewModel.program != null) {
            ArrayList days = ((FitnessApplication) requireActivity().getApplicationContext()).dataManager.loadPlan(viewModel.program.plan);
            // Guards against a null plan or an index past the end: with 5 days, currentIndex 5
            // leaves the left side empty.
            if (days != null && viewModel.currentIndex < days.size()) {
                adapter.leftPlans = ((WorkoutRoutine) days.get(viewModel.currentIndex)).exercises;
            }
        }
        adapter.rightPlans = new ArrayList();
        RecyclerView list = view.findViewById(R.id.rc_preview);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_use_plan).setOnClickListener(new DoneClickListener(this, 0));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DoneClickListener(this, 1));
        // Bound to the view lifecycle, so results stop arriving once this view is destroyed.
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), new RescheduleObserver(this, 0));
    }
}
