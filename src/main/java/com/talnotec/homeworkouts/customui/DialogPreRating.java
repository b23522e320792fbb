/*
 * Asks for a star rating before sending anyone to a store review. Moving the star bar swaps a face
 * image and feedback text and stores the value in rating. Pressing rate logs that value to
 * Firebase Analytics. A five marks IS_RATED in preferences and opens the store listing, while
 * anything lower opens DialogRating for written feedback. Both buttons end by calling P0(false,
 * false); clicks from other views return before that call.
 */
package com.talnotec.homeworkouts.customui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.p;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.admodule.AppOpenManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DialogPreRating extends DialogFragment {

    @BindView(R.id.img_rate)
    public ImageView imgRating;
    @BindView(R.id.ratingBar)
    public CustomRatingBar mRatingBar;
    @BindView(R.id.txt_pre_rate_title)
    public TextView mPreRateTitle;
    @BindView(R.id.txt_pre_rate_feedback)
    public TextView mPreRateFeedback;

    /**
     * Defaults to 5 and is only replaced by the star listener, so pressing rate without touching
     * the bar takes the store path even though the bar shows 0 stars.
     */
    public int rating = 5;

    public DialogPreRating() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(1);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows; v0
        // sets it again once the window is sized.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_pre_rating, container, false);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                p.d(FirebaseAnalytics.getInstance(J()), "click_close_scr_pre_rating");
                break;
            case R.id.btn_rate:
                Bundle bundle = new Bundle();
                // The current rating goes into the event under "Rate", e.g. 3 after the user picks
                // three stars.
                bundle.putInt("Rate", rating);

                //Log Rate data to firebase
                FirebaseAnalytics.getInstance(J()).a(bundle,
                        "click_rate_scr_pre_rating");

                if (rating == 5) {
                    Context context = H();
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());

                    SharedPreferences sharedPreferences = context.getSharedPreferences(androidx.preference.e_2.a(context), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_RATED", true);
                    // commit writes synchronously, so IS_RATED is stored before the store activity
                    // starts.
                    editor.commit();
                    AppOpenManager.getInstance().disableAdResumeByClick = true;
                    Uri uri = Uri.parse("market://details?id=" + this.H().getPackageName());
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    // The flags combine FLAG_ACTIVITY_NO_HISTORY (0x40000000) and
                    // FLAG_ACTIVITY_MULTIPLE_TASK (0x08000000), so the store screen is not kept in
                    // the back stack.
                    goToMarket.addFlags(0x48000000);

                    // If no app handles the market: scheme, the same listing is opened as a web
                    // URL instead; a failure on that second attempt is not caught.
                    try {
                        this.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.H().getPackageName())));
                    }
                } else {
                    // Ratings below five create a DialogRating and pass it to U0 under the tag
                    // "rating".
                    new DialogRating().U0(H().B0(), "rating");
                }

                break;
            default:
                // Clicks from any other view return before P0, so the dialog is left as it is.
                return;
        }

        P0(false, false);
    }

    @Override
    public final void v0() {
        super.v0();
        Dialog dialog = H0;
        if (dialog != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width window only as tall
            // as its content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {

        p.d(FirebaseAnalytics.getInstance(J()), "scr_pre_rating");

        // The bar starts empty, editable, capped at 5 and stepping, and the default feedback text
        // shows until a star is picked.
        mRatingBar.setStars(0);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
        mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_default));

        mRatingBar.setOnStarChangeListener(place -> {
            // The thresholds pick an image and message for each star value: up to 2 gives the
            // very-bad image and bad text, 3 normal, 4 good and 5 best. A value above 5 changes
            // neither but is still stored below.
            if (place <= 1) {
                imgRating.setImageDrawable(J().getDrawable(R.drawable.img_prate_ver_bad));
                mPreRateFeedback.setVisibility(View.VISIBLE);
                mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_bad));
            } else if (place <= 2) {
                imgRating.setImageDrawable(J().getDrawable(R.drawable.img_prate_ver_bad));
                mPreRateFeedback.setVisibility(View.VISIBLE);
                mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_bad));
            } else if (place <= 3) {
                imgRating.setImageDrawable(J().getDrawable(R.drawable.img_prate_ver_normal2));
                mPreRateFeedback.setVisibility(View.VISIBLE);
                mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_normal));
            } else if (place <= 4) {
                imgRating.setImageDrawable(J().getDrawable(R.drawable.img_prate_ver_good));
                mPreRateFeedback.setVisibility(View.VISIBLE);
                mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_good));
            } else if (place <= 5) {
                imgRating.setImageDrawable(J().getDrawable(R.drawable.img_prate_ver_best));
                mPreRateFeedback.setVisibility(View.VISIBLE);
                mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_best));
            }
            // The cast truncates, so 4.5 would store 4; onClick compares this value with 5 to
            // choose the store or the feedback dialog.
            rating = (int) place;
        });
    }
}
