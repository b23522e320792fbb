/*
 * Holds the exercise screen's views as final references, set once by the constructor. A holder can
 * only be made after every view is found, and no view can be swapped later; getRoot hands the top
 * layout back as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout ready_layout (the exercise screen), found by ReadyWorkoutFragment.bindViews.
 */
public final class ReadyLayoutBinding {
    public final ConstraintLayout root;
    /**
     * Holds only the switch; reading or storing its checked state is left to the screen code.
     */
    public final Switch autoNextSwitch;
    public final ImageView doneButton;
    public final ImageView nextButton;
    public final ImageView pauseButton;
    public final ImageView previousButton;
    public final ImageView rotationButton;
    public final ImageView settingsButton;
    public final ProgressBar progressBar;
    public final TextView addTimeButton;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView speedText;
    public final TextView countText;
    public final VideoView videoView;

    /**
     * Parameters map one to one onto the fields in declaration order; nothing is checked, so a
     * view passed as null stays null.
     */
    public ReadyLayoutBinding(ConstraintLayout root, Switch autoNextSwitch, ImageView doneButton, ImageView nextButton,
            ImageView pauseButton, ImageView previousButton, ImageView rotationButton, ImageView settingsButton,
            ProgressBar progressBar, TextView addTimeButton, TextView hintText, TextView titleText, TextView speedText,
            TextView countText, VideoView videoView) {
        this.root = root;
        this.autoNextSwitch = autoNextSwitch;
        this.doneButton = doneButton;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.previousButton = previousButton;
        this.rotationButton = rotationButton;
        this.settingsButton = settingsButton;
        this.progressBar = progressBar;
        this.addTimeButton = addTimeButton;
        this.hintText = hintText;
        this.titleText = titleText;
        this.speedText = speedText;
        this.countText = countText;
        this.videoView = videoView;
    }

    /**
     * The root is widened to View; code that needs ConstraintLayout methods reads the root field
     * directly.
     */
    public View getRoot() {
        return root;
    }
}
