/*
 * Exercise row holder for the grouped workout list; WorkoutItemActions assigns its views and
 * listeners, with secondaryThumbnail as the drag handle.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailHolder extends BaseHolder {
    public TextView subtitleText;
    public ImageView thumbnail;
    public ImageView secondaryThumbnail;
    public TextView titleText;
    public View extraView;

    public DetailHolder(View view) {
        super(view);
    }
}
