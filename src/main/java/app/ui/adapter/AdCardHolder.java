/*
 * Holds the views of one ad card row; its five view fields start null and are filled in by
 * AdNutritionAdapter after construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class AdCardHolder extends Z_2
{
    public Button actionButton;
    public ImageView adImage;
    public TextView detailText;
    public TextView subtitleText;
    public TextView titleText;

    public AdCardHolder(final View view) {
        super(view);
    }
}
