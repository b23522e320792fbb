/*
 * Holds the done screen's views as the caller hands them in, and the constructor only stores the
 * references.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.LockScreenBinding;

/**
 * View binding of the done screen (ui.workout.DoneActivity).
 */
public final class ActivityDoneBinding {
    /**
     * Private and reached only through getRoot, unlike the other views.
     */
    private final RelativeLayout rootView;
    public final Button doneButton;
    /**
     * The feeling block is a nested binding of its own rather than a single view, so its views are
     * read through feelLayout's fields.
     */
    public final LockScreenBinding feelLayout;
    public final FrameLayout adContainer;
    public final TextView titleText;
    public final TextView exerciseCountText;
    public final TextView caloriesText;
    public final TextView durationText;

    public ActivityDoneBinding(RelativeLayout root, Button doneButton, LockScreenBinding feelLayout, FrameLayout adContainer, TextView titleText, TextView exerciseCountText, TextView caloriesText, TextView durationText) {
        this.rootView = root;
        this.doneButton = doneButton;
        this.feelLayout = feelLayout;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.exerciseCountText = exerciseCountText;
        this.caloriesText = caloriesText;
        this.durationText = durationText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
