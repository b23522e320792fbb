package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.CustomRatingBar;

/**
 * Star changes of the rating dialog: keeps the star count (cut to whole stars) and shows the face
 * and feedback text for it (up to 2 bad, 3 normal, 4 good, 5 best).
 */
public final class RatingStarListener implements CustomRatingBar.OnStarChangeListener {
    public final RatingDialogFragment dialog;

    public RatingStarListener(RatingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStarChange(float place) {
        ImageView face = (ImageView) dialog.binding.third;
        TextView feedback = (TextView) dialog.binding.fifth;
        int image;
        int text;
        if (place <= 2) {
            image = R.drawable.img_prate_ver_bad;
            text = R.string.txt_pre_rate_feedback_bad;
        } else if (place <= 3) {
            image = R.drawable.img_prate_ver_normal2;
            text = R.string.txt_pre_rate_feedback_normal;
        } else if (place <= 4) {
            image = R.drawable.img_prate_ver_good;
            text = R.string.txt_pre_rate_feedback_good;
        } else {
            image = R.drawable.img_prate_ver_best;
            text = R.string.txt_pre_rate_feedback_best;
        }
        face.setImageResource(image);
        feedback.setVisibility(View.VISIBLE);
        feedback.setText(text);
        dialog.stars = (int) place;
    }
}
