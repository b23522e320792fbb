/*
 * Shows the program survey dialog. onCreateView inflates the layout, checks the button, five radio
 * buttons and the radio group, and keeps only the root, button and group in a SurveyBinding.
 * onViewCreated logs the screen event and wires the listeners. RadioCheckListener mode 0 enables
 * the button once any option is checked, and ScreenClickListener mode 6 handles the button tap.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import app.recipe.query.SurveyBinding;

import listeners.ScreenClickListener;

import views.ViewFinder;

import analytics.AnalyticsLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import fragments.BaseDialogFragment;

public class ProgramSurveyFragment extends BaseDialogFragment {
    public SurveyBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(2131558546, null, false);
        // Looks up every required child view; the first one missing is reported by its id
        int missingId = 2131361959;
        Button button = (Button) ViewFinder.findChildViewById(view, 2131361959);
        if (button != null) {
            missingId = 2131362594;
            if ((RadioButton) ViewFinder.findChildViewById(view, 2131362594) != null) {
                missingId = 2131362595;
                if ((RadioButton) ViewFinder.findChildViewById(view, 2131362595) != null) {
                    missingId = 2131362596;
                    if ((RadioButton) ViewFinder.findChildViewById(view, 2131362596) != null) {
                        missingId = 2131362597;
                        if ((RadioButton) ViewFinder.findChildViewById(view, 2131362597) != null) {
                            missingId = 2131362598;
                            if ((RadioButton) ViewFinder.findChildViewById(view, 2131362598) != null) {
                                missingId = 2131362601;
                                RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, 2131362601);
                                if (radioGroup != null) {
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new SurveyBinding(root, button, radioGroup);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the sole successful path returns early.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        AnalyticsLogger.logEvent(analytics, "program_survey_scr_reschedule");

        // Relies on binding having been set by onCreateView, because the listener reads
        // binding.button.
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(0,this));
        binding.button.setOnClickListener(new ScreenClickListener(this, 6));
    }

}
