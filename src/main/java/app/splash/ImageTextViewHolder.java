/*
 * Holds an icon, a label and a subtitle view for one item; the caller assigns these fields after
 * construction.
 */
package app.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class ImageTextViewHolder extends Z_2 {
    public ImageView icon;

    public TextView label;

    public TextView subtitle;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
