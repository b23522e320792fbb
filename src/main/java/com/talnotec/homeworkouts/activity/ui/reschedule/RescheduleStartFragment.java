/*
 * Lets the user pick a new difficulty for the plan. onCreateView inflates the layout and binds its
 * views. onViewCreated takes the RescheduleViewModel scoped to the activity, so it sees the level
 * that ReschedulingActivity loaded. It then disables OK and hooks the radio group, both buttons
 * and an observer of indexLiveData to listener classes that act on this fragment.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.talnotec.homeworkouts.R;

import fragments.BaseFragment;

/**
 * Choice of the new difficulty: much easier, easier, harder or much harder (two or one levels
 * down or up; choices beyond levels 1-10 are off). OK starts the request, Cancel leaves.
 */
public class RescheduleStartFragment extends BaseFragment {

    public RescheduleViewModel viewModel;

    public StartBinding binding;

    public View rootView;

    public int selectedIndex;

    public int defaultDays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = getLayoutInflater().inflate(R.layout.fragment_reschedule_start, container, false);
        binding = new StartBinding(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        viewModel = new ViewModelProvider(requireActivity()).get(RescheduleViewModel.class);
        // OK starts disabled on each view creation, whatever the radio group shows.
        binding.nextButton.setEnabled(false);
        binding.optionsGroup.setOnCheckedChangeListener(new RadioCheckListener(1, this));
        // One listener class serves both buttons, and only the number passed tells them apart: 0
        // for OK, 1 for Cancel.
        binding.nextButton.setOnClickListener(new StartClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new StartClickListener(this, 1));
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, so
        // the binding of an old view is not touched. LiveData also hands over its current value
        // once the view is started.
        viewModel.indexLiveData.observe(getViewLifecycleOwner(), new RescheduleObserver(this, 1));
    }

    /** Views of fragment_reschedule_start. */
    public static final class StartBinding {
        public final TextView headerText;
        public final TextView levelText;
        public final RadioGroup optionsGroup;
        public final Button nextButton;
        public final Button cancelButton;

        public StartBinding(View root) {
            headerText = root.findViewById(R.id.txt_current_level);
            levelText = root.findViewById(R.id.txt_reschedule_level);
            optionsGroup = root.findViewById(R.id.rd_reschedule);
            nextButton = root.findViewById(R.id.btn_ok);
            cancelButton = root.findViewById(R.id.btn_cancel);
        }
    }
}
