package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProgramObject;

import helper.AdsHelper;

/**
 * Rescheduling a plan's difficulty (from the day preview): survey, choice of the new level,
 * waiting for the plan server, then the new plan or an error. The screens share this activity's
 * RescheduleViewModel; the server's status moves the flow on (RescheduleObserver 2).
 */
public class ReschedulingActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public RescheduleViewModel viewModel;

    public NavController uiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescheduling);
        viewModel = new ViewModelProvider(this).get(RescheduleViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.program = (ProgramObject) extras.getParcelable("PLAN");
            viewModel.currentIndex = extras.getInt("DAY_NUMBER", 0);
        }
        if (viewModel.program != null) {
            viewModel.indexLiveData.setValue(AdsHelper.getInstance(this).getProgramLevel(viewModel.program.id));
        }
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.reschedule_nav_host);
        uiHelper = host.getNavController();
        viewModel.statusLiveData.observe(this, new RescheduleObserver(this, 2));
    }
}
