/*
 * Shows a rating bar and a feedback text field with a submit button. P inflates dialog_feedback
 * and binds those three views. a0 logs the scr_rating_feedback analytics event and attaches an
 * ActionClickListener with code 13 to the submit button. Y runs super.Y() first and then, when a
 * dialog exists, sets its window layout and a ColorDrawable(0) background.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import analytics.AnalyticsLogger;
import app.clicks.ActionClickListener;
import app.recipe.query.DialogBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

public class FeedbackDialogFragment extends y0.l_2 {
    public DialogBinding binding;

    @Override
    public final void R() {
        Dialog dialog = this.C0;
        if (dialog != null && this.C()) {
            dialog.setDismissMessage(null);
        }
        super.R();
    }

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        this.k0(true);
    }

    @Override
    public final View P(LayoutInflater layoutInflater, ViewGroup group) {
        View view = this.y().inflate(R.layout.dialog_feedback, null, false);
        // missingId is advanced to each ID just before its lookup, so a null result reports that
        // ID; a layout without edtFeedback fails with a message naming edtFeedback.
        int missingId = R.id.btnSubmit;
        Button button = (Button) l9.b_2.n(view, R.id.btnSubmit);
        if (button != null) {
            missingId = R.id.edtFeedback;
            EditText editText = (EditText) l9.b_2.n(view, R.id.edtFeedback);
            if (editText != null) {
                missingId = R.id.rating_bar;
                RatingBar ratingBar = (RatingBar) l9.b_2.n(view, R.id.rating_bar);
                if (ratingBar != null) {
                    LinearLayout layout = (LinearLayout) view;
                    // a0 reads the submit button back as binding.second, so the constructor
                    // argument order decides which field holds each view.
                    this.binding = new DialogBinding(layout, button, editText, ratingBar, 19);
                    return layout;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void Y() {
        super.Y();
        Dialog dialog = this.C0;
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void a0(Bundle bundle, View view) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this.x()), "scr_rating_feedback");
        ((Button) this.binding.second).setOnClickListener(new ActionClickListener(this, 13));
    }
}
