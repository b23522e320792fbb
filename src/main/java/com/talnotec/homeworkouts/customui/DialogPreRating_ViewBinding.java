/*
 * Binds the pre-rating dialog's image, custom star bar and two text views by id, casting each to
 * its field's type. It also attaches listeners to the close and rate buttons. Both listeners hand
 * the click to DialogPreRating.onClick, which tells the buttons apart by view id.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.ViewLookup;

public class DialogPreRating_ViewBinding implements Unbinder {
    public View closeView;
    public View rateView;

    public DialogPreRating_ViewBinding(DialogPreRating target, View source) {
        target.imgRating = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
        // The view under R.id.ratingBar is cast to CustomRatingBar, so y0's calls to setStars,
        // setStep and setOnStarChangeListener depend on the layout using that class.
        target.mRatingBar = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        target.mPreRateTitle = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
        target.mPreRateFeedback = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
        (closeView = ViewLookup.findRequiredView(source, R.id.btn_close, "method 'onClick'")).setOnClickListener(new PreRatingCloseClickListener(target));
        (rateView = ViewLookup.findRequiredView(source, R.id.btn_rate, "method 'onClick'")).setOnClickListener(new RateClickListener(target));
    }

    public void unbind() {
    }
}
