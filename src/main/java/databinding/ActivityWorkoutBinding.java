/*
 * Holds the workout screen's views as the caller passes them in and only stores them. getRoot
 * returns the outer frame, which is a different view from the container field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.customui.ProgressLineView;

/**
 * View binding of the workout screen (ui.workout.WorkoutActivity): fragment container, background
 * image, "i/n" counter and the progress line.
 */
public final class ActivityWorkoutBinding {
    private final FrameLayout rootView;
    /**
     * The inner frame that hosts the exercise fragments, separate from the root that getRoot
     * returns.
     */
    public final FrameLayout container;
    public final ImageView backgroundImage;
    public final TextView counterText;
    public final ProgressLineView progressLine;

    public ActivityWorkoutBinding(FrameLayout root, FrameLayout container, ImageView backgroundImage, TextView counterText, ProgressLineView progressLine) {
        this.rootView = root;
        this.container = container;
        this.backgroundImage = backgroundImage;
        this.counterText = counterText;
        this.progressLine = progressLine;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
