/*
 * Runs the waiting screen of the reschedule flow. P inflates the layout and wraps it in
 * ProcessingViews. a0 then copies the selected value out of the RescheduleViewModel, hides the
 * progress bar and status text, and starts a WorkoutCountDownTimer built with this fragment. R
 * cancels that timer. a0 uses views, so it must run after P, and each view creation starts a fresh
 * timer.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ui.content.WorkoutCountDownTimer;

import com.talnotec.homeworkouts.R;

import y0.q_2;

/**
 * "Creating your new plan": a 10 s animation (WorkoutCountDownTimer type 2) while the plan server
 * answers; the answer moves the flow on to the done or error screen.
 */
public class RescheduleProcessingFragment extends q_2 {

    public final int[] titleIds = {
            R.string.reschedule_much_easier,
            R.string.reschedule_easier,
            R.string.reschedule_harder,
            R.string.reschedule_much_harder,
    };

    public ProcessingViews views;

    public int progress;

    public int type;

    public WorkoutCountDownTimer timer;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container) {
        View view = y().inflate(R.layout.fragment_reschedule_processing, container, false);
        views = new ProcessingViews(view);
        return view;
    }

    @Override
    public void a0(Bundle savedInstanceState, View view) {
        // selectedDay is copied into type once here, so later changes to the ViewModel field are
        // not seen by this fragment.
        type = new ViewModelProvider(v()).get(RescheduleViewModel.class).selectedDay;
        // Both views start hidden on every view creation, and no code in this class shows them
        // again.
        views.progressBar.setVisibility(View.INVISIBLE);
        views.statusText.setVisibility(View.INVISIBLE);
        timer = new WorkoutCountDownTimer(this);
        timer.start();
    }

    @Override
    public void R() {
        // The null check covers R running before any a0 has made a timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    /** The context while attached. */
    public final Context e0() {
        return x();
    }

    /** Views of fragment_reschedule_processing. */
    public static final class ProcessingViews {
        public final android.widget.ProgressBar progressBar;
        public final android.widget.ImageView imageView;
        public final android.widget.TextView messageText;
        public final android.widget.TextView statusText;

        public ProcessingViews(View root) {
            progressBar = root.findViewById(R.id.progressBar);
            imageView = root.findViewById(R.id.img_fitness_loading);
            messageText = root.findViewById(R.id.txt_reschedule_progess);
            statusText = root.findViewById(R.id.txt_reschedule_downloading);
        }
    }
}
