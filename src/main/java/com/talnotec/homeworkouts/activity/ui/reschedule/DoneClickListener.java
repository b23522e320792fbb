/*
 * Handles taps on the reschedule done screen. Mode 0 saves the chosen level and the rescheduled
 * plan, then closes the activity; any other mode only closes the activity.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;

import com.google.gson.Gson;

public final class DoneClickListener implements View.OnClickListener {
    public final RescheduleDoneFragment fragment;
    public final int mode;

    public DoneClickListener(RescheduleDoneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                RescheduleDoneFragment realView0 = fragment;
                RescheduleViewModel viewModel = realView0.viewModel;
                // The level is stored first. Then listLiveData's plan list is serialized with
                // PlanListTokenA's type and saved under the program's plan key, and finish runs
                // only after both calls return.
                viewModel.database.setProgramLevel(viewModel.program.id, viewModel.position);
                String plistString = new Gson().toJson(viewModel.listLiveData.getValue(), new PlanListTokenA().type);
                String url = viewModel.program.plan;
                viewModel.repository.savePlan(url, plistString);

                realView0.requireActivity().
                        finish();
                break;
            default:
                RescheduleDoneFragment realView1 = fragment;
                realView1.requireActivity().
                        finish();
                break;
        }

    }
}
