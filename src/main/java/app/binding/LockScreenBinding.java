package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of two dialog layouts. dialog_profile (signed-in user sheet): the named fields.
 * dialog_pre_rating (rating dialog): root and the six views in order as first..sixth (close, rate,
 * face image, rating bar, feedback text, title text).
 */
public final class LockScreenBinding {
    public final View root;
    public View first;
    public View second;
    public View third;
    public View fourth;
    public View fifth;
    public View sixth;

    public ImageView closeButton;
    public ImageView avatarImage;
    public TextView doneButton;
    public TextView dialogButton;
    public TextView subtitleText;
    public TextView titleText;

    public LockScreenBinding(ConstraintLayout root, ImageView closeButton, ImageView avatarImage, TextView doneButton,
                             TextView dialogButton, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.doneButton = doneButton;
        this.dialogButton = dialogButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public LockScreenBinding(LinearLayout root, View first, View second, View third, View fourth, View fifth, View sixth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
