/*
 * Handles the reschedule start screen buttons. Mode 0 logs the done event, computes the new plan
 * position from the chosen option, schedules PlanReloadTask and moves to the processing screen;
 * any other mode closes the activity.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;
import com.talnotec.homeworkouts.R;

public final class StartClickListener implements View.OnClickListener {
    public final RescheduleStartFragment fragment;
    public final int mode;

    public StartClickListener(RescheduleStartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.fragment.requireContext());
                AnalyticsLogger.logEvent(analytics, "click_done_survey_scr_reschedule");
                RescheduleViewModel viewModel = this.fragment.viewModel;
                viewModel.selectedDay = this.fragment.selectedIndex;
                // The position is the current index plus the chosen offset; if indexLiveData holds
                // 4 and offsets[selectedDay] is 1, the position is 5. indexLiveData must hold a
                // value, or unboxing throws.
                viewModel.position =
                        ((Integer) viewModel.indexLiveData.getValue()) + viewModel.offsets[viewModel.selectedDay];

                // Navigation happens at once while the reload waits 5000 ms, so the processing
                // screen is shown before the plan request starts.
                new Handler().postDelayed(new PlanReloadTask(viewModel), 5000);
                androidx.navigation.Navigation.findNavController(this.fragment.rootView).navigate(R.id.action_start_to_processing, null);
                break;
            default:
                this.fragment.requireActivity().
                        finish();
                break;
        }
    }
}
