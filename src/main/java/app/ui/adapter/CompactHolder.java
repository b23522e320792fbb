/*
 * Day row holder for the grouped workout list; WorkoutItemActions fills its three views after
 * inflation.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CompactHolder extends BaseHolder {
    public ImageView thumbnail;
    public TextView titleText;
    public TextView subtitleText;

    public CompactHolder(View view) {
        super(view);
    }
}
