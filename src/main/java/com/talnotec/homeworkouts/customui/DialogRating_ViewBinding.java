/*
 * Wires a DialogRating to its inflated view. It fills the edtFeedback and mRatingBar fields from
 * source by view id and attaches a CloseFeedbackListener to the submit button. Only the button
 * reference is kept, so that unbind can detach that listener later.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class DialogRating_ViewBinding implements Unbinder {
    public View btnSubmitRate;

    public DialogRating_ViewBinding(DialogRating target, View source) {
        target.edtFeedback = Utils.a(Utils.b(source, R.ViewIds.edtFeedBack, "field 'edtFeedback'"), R.ViewIds.edtFeedBack, "field 'edtFeedback'", EditText.class);
        target.mRatingBar = Utils.a(Utils.b(source, R.ViewIds.ratingBar, "field 'mRatingBar'"), R.ViewIds.ratingBar, "field 'mRatingBar'", RatingBar.class);
        addOnClickListener(source, target);
    }

    private void addOnClickListener(View source, final DialogRating target) {
        btnSubmitRate = Utils.b(source, R.ViewIds.btnSubmitRate, "method 'closeFeedback'");
        btnSubmitRate.setOnClickListener(new CloseFeedbackListener(target));
    }

    @Override
    public void unbind() {
        // Detaches the listener and drops the button. The target's edtFeedback and mRatingBar stay
        // assigned. A second unbind would dereference the button that is already null.
        btnSubmitRate.setOnClickListener(null);
        btnSubmitRate = null;
    }
}
