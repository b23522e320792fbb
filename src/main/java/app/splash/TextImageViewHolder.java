/*
 * Holds a label, an icon and a container view for one item; the caller assigns these fields after
 * construction.
 */
package app.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class TextImageViewHolder extends Z_2 {
    public TextView label;
    public ImageView icon;
    public View container;

    public TextImageViewHolder(View view) {
        super(view);
    }
}
