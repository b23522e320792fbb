/*
 * Shows the reschedule error screen. onCreateView inflates the layout, requires the later button
 * and the error image, and keeps the root and button in a RescheduleErrorBinding. onViewCreated
 * logs the error screen event and attaches ScreenClickListener mode 7. RescheduleObserver's status
 * branch navigates here when the status is 2 or 3.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import errorviews.RescheduleErrorBinding;

import listeners.ScreenClickListener;

import views.ViewFinder;

import analytics.AnalyticsLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import fragments.BaseFragment;
import com.talnotec.homeworkouts.R;

public class RescheduleErrorFragment extends BaseFragment {
    public RescheduleErrorBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_reschedule_error, null, false);
        // Looks up every required child view; the first one missing is reported by its id
        int missingId = R.id.btnLater;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.btnLater);
        if (button != null) {
            missingId = R.id.img_error;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_error) != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new RescheduleErrorBinding(root, button);
                return root;
            }
        }
        // Reached only when a lookup returned null, since the sole successful path returns early.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        AnalyticsLogger.logEvent(analytics, "error_request_scr_reschedule");

        // The listener sits on the root and its button, so a tap anywhere on the screen triggers mode 7.
        binding.root.setOnClickListener(new ScreenClickListener(this, 7));
        binding.button.setOnClickListener(new ScreenClickListener(this, 7));
    }

}
