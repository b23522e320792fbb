/*
 * Holds the views of a list_item_food_favorite row, found once in the constructor so
 * FoodListAdapter can fill them for both favorite meals and foods.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;
import com.talnotec.homeworkouts.R;

public final class FavoriteViewHolder extends Z_2 {
    public final View container;
    public final TextView nameText;
    public final TextView infoText;
    public final ImageView photoView;

    public FavoriteViewHolder(View view) {
        super(view);
        // Field names differ from the ids: container is btnDelete and photoView is btnInfo.
        container = view.findViewById(R.id.btnDelete);
        nameText = (TextView) view.findViewById(R.id.txt_food_name);
        infoText = (TextView) view.findViewById(R.id.tv_food_info);
        photoView = (ImageView) view.findViewById(R.id.btnInfo);
    }
}
