/*
 * Holds the lock screen's root layout and its five views as final fields, set once by the
 * constructor.
 */
package lockviews;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_lock_screen: unlock text, app icon, action row, clock and date.
 */
public final class LockScreenBinding {
    public final LinearLayout root;
    public final TextView unlockText;
    public final ImageView iconImage;
    public final LinearLayout actionLayout;
    public final TextView timeText;
    public final TextView dateText;

    /**
     * Fields are final, so each instance stays tied to one set of views.
     */
    public LockScreenBinding(LinearLayout root, TextView unlockText, ImageView iconImage, LinearLayout actionLayout, TextView timeText, TextView dateText) {
        this.root = root;
        this.unlockText = unlockText;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
