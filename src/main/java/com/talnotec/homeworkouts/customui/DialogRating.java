/*
 * Collects a star rating and written feedback. y0 logs a screen event when the view is created,
 * and closeFeedback logs a submit event with both values before calling P0(false, false).
 */
package com.talnotec.homeworkouts.customui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.activity.p;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

public class DialogRating extends DialogFragment {

    @BindView(R.id.ratingBar)
    public RatingBar mRatingBar;
    @BindView(R.id.edt_feedback)
    public EditText edtFeedback;

    public DialogRating() {
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        // J0(true) is called here as it is in DialogDemoWorkout.f0.
        J0(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.a(v,this);
        return v;
    }

    @Override
    public final void l0() {
        if (H0 != null && O()) {
            H0.setDismissMessage(null);
        }
        super.l0();
    }

    @OnClick()
    public void closeFeedback() {
        Bundle bundle = new Bundle();
        // getRating returns a float and the cast truncates it, e.g. 3.5 stars is sent as 3; the
        // text is sent as typed, including an empty string.
        bundle.putInt("RATE", (int)mRatingBar.getRating());
        bundle.putString("Feedback", edtFeedback.getText().toString());
        //Log Rate data to firebase
        FirebaseAnalytics.getInstance(J()).a(bundle, "click_submit_scr_rating_feedback");
        // The event is built and logged first, while the bound views are still read, and only then
        // is P0(false, false) called.
        P0(false, false);
    }

    @Override
    public final void v0() {
        super.v0();
        Dialog dialog = H0;
        if (dialog != null) {
            // Full width, content height and a transparent background, the same sizing that
            // DialogPreRating.v0 uses.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        //Log to firebase
        p.d(FirebaseAnalytics.getInstance(J()), "scr_rating_feedback");
    }
}
