package errorviews;

import android.widget.Button;
import android.widget.RelativeLayout;

/** Views of fragment_reschedule_error: the whole screen (tap to close) and its button. */
public final class RescheduleErrorBinding {
    public final RelativeLayout root;
    public final Button button;

    public RescheduleErrorBinding(RelativeLayout root, Button button) {
        this.root = root;
        this.button = button;
    }
}
