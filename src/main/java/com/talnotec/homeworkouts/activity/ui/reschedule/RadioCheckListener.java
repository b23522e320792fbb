/*
 * Reacts to radio choices on two reschedule screens. The mode picks the owner type: mode 0 casts
 * the owner to ProgramSurveyFragment, and any other mode casts it to RescheduleStartFragment. The
 * mode must therefore match the fragment that created the listener, or the cast throws. Each
 * branch logs an analytics event for the checked option and enables that screen's continue button.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.widget.RadioGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;

import fragments.BaseFragment;
import com.talnotec.homeworkouts.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{
    public final BaseFragment owner;
    public final int mode;

    public RadioCheckListener(int mode,BaseFragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                ProgramSurveyFragment realOwner0 = ((ProgramSurveyFragment) owner);
                // An id with no case, such as R.id.rd_feel_fine, logs nothing but still enables the
                // button.
                switch (checkedId) {
                    case R.id.rd_feel_a_little_easy:
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner0.requireContext()), "click_little_easy_survey_scr_reschedule");
                        break;
                    case R.id.rd_feel_a_little_hard:
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner0.requireContext()), "click_little_hard_survey_scr_reschedule");
                        break;
                    case R.id.rd_feel_too_easy:
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner0.requireContext()), "click_too_easy_survey_scr_reschedule");
                        break;
                    case R.id.rd_feel_too_hard:
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner0.requireContext()), "click_too_hard_survey_scr_reschedule");
                        break;
                }
                realOwner0.binding.button.setEnabled(true);
                break;
            default:
                // For an id with no case, dayOffset stays 0 and selectedIndex keeps its previous
                // value.
                int dayOffset = 0;
                RescheduleStartFragment realOwner1 = ((RescheduleStartFragment) owner);
                switch (checkedId) {
                    case R.id.rd_reschedule_much_easy:
                        dayOffset = -2;
                        // selectedIndex values 0 to 3 become viewModel.selectedDay and index
                        // viewModel.offsets in StartClickListener, so this order must line up with
                        // that array.
                        realOwner1.selectedIndex = 0;
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner1.requireContext()), "click_much_easy_survey_scr_reschedule");
                        break;
                    case R.id.rd_reschedule_little_easy:
                        dayOffset = -1;
                        realOwner1.selectedIndex = 1;
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner1.requireContext()), "click_little_easy_survey_scr_reschedule");
                        break;
                    case R.id.rd_reschedule_little_hard:
                        dayOffset = 1;
                        realOwner1.selectedIndex = 2;
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner1.requireContext()), "click_little_hard_survey_scr_reschedule");
                        break;
                    case R.id.rd_reschedule_much_hard:
                        dayOffset = 2;
                        realOwner1.selectedIndex = 3;
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(realOwner1.requireContext()), "click_much_hard_survey_scr_reschedule");
                        break;
                }
                // For example, defaultDays 5 with "little hard" shows ">> Level 6", and with "much
                // easy" shows ">> Level 3".
                realOwner1.binding.levelText.setText(">> Level "+(realOwner1.defaultDays+dayOffset));
                realOwner1.binding.nextButton.setEnabled(true);
                break;
        }

    }
}
