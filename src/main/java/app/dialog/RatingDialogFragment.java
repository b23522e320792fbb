/*
 * Pre-rating dialog. P inflates dialog_pre_rating and requires nine views. a0 logs the
 * scr_pre_rating analytics event and prepares a CustomRatingBar at zero of five stars that changes
 * in steps. It also sets the prompt text, hands star changes to RatingStarListener, and gives both
 * buttons an ActionClickListener with code 12. r0 and Y both give the dialog window a
 * ColorDrawable(0) background; r0 also requests window feature 1, and Y also sets the window
 * layout.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import app.binding.LockScreenBinding;
import app.clicks.ActionClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.CustomRatingBar;

public class RatingDialogFragment extends y0.l_2 {
    public LockScreenBinding binding;
    public int stars = 5;

    @Override
    public final void R() {
        Dialog dialog = this.C0;
        if (dialog != null && this.C()) {
            dialog.setDismissMessage(null);
        }
        super.R();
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
    public final Dialog r0(Bundle bundle) {
        Dialog dialog = super.r0(bundle);
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup group) {
        View view = this.y().inflate(R.layout.dialog_pre_rating, null, false);
        // missingId moves to each ID just before its lookup, so the thrown message names the first
        // view that is absent.
        int missingId = R.id.btnLater;
        Button button = (Button) l9.b_2.n(view, R.id.btnLater);
        if (button != null) {
            missingId = R.id.btnRate;
            Button button2 = (Button) l9.b_2.n(view, R.id.btnRate);
            if (button2 != null) {
                missingId = R.id.imgStar1;
                ImageView imageView = (ImageView) l9.b_2.n(view, R.id.imgStar1);
                if (imageView != null) {
                    missingId = R.id.imgStar5;
                    // imageView is reassigned at each image lookup, so the binding receives the
                    // imgTick view, and imgStar1 and imgStar5 are only checked for presence.
                    imageView = (ImageView) l9.b_2.n(view, R.id.imgStar5);
                    if (imageView != null) {
                        missingId = R.id.imgTick;
                        imageView = (ImageView) l9.b_2.n(view, R.id.imgTick);
                        if (imageView != null) {
                            missingId = R.id.rating_bar;
                            CustomRatingBar customRatingBar = (CustomRatingBar) l9.b_2.n(view, R.id.rating_bar);
                            if (customRatingBar != null) {
                                missingId = R.id.tvFeedback;
                                TextView textView = (TextView) l9.b_2.n(view, R.id.tvFeedback);
                                if (textView != null) {
                                    missingId = R.id.tvRate;
                                    TextView textView2 = (TextView) l9.b_2.n(view, R.id.tvRate);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_des;
                                        // tv_des must exist but is not passed to the binding.
                                        TextView textView3 = (TextView) l9.b_2.n(view, R.id.tv_des);
                                        if (textView3 != null) {
                                            LinearLayout layout = (LinearLayout) view;
                                            // Fields follow the argument order: first and second
                                            // are the later and rate buttons, fourth is the
                                            // CustomRatingBar, and fifth is the tvFeedback
                                            // TextView that a0 fills with rate_prompt.
                                            this.binding = new LockScreenBinding(layout, button, button2, imageView, customRatingBar, textView, textView2);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The bar is set to 0 stars, max 5 and stepping before RatingStarListener is attached, so this
     * setup happens before any star changes reach that listener.
     */
    @Override
    public final void a0(Bundle bundle, View view) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this.x()), "scr_pre_rating");
        ((CustomRatingBar) this.binding.fourth).setStars(0.0f);
        ((CustomRatingBar) this.binding.fourth).setCanChange(true);
        ((CustomRatingBar) this.binding.fourth).setMax(5);
        ((CustomRatingBar) this.binding.fourth).setStep(true);
        ((TextView) this.binding.fifth).setText(this.D(R.string.rate_prompt));
        ((CustomRatingBar) this.binding.fourth).setOnStarChangeListener(new RatingStarListener(this));
        ((Button) this.binding.first).setOnClickListener(new ActionClickListener(this, 12));
        ((Button) this.binding.second).setOnClickListener(new ActionClickListener(this, 12));
    }
}
