/*
 * Holds one food row's views, each looked up by id once when the holder is built, so binding code
 * can reach them without searching again.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;

import recycler.RecyclerHolder;

public final class FoodViewHolder extends RecyclerHolder {
    public final View topDivider;
    public final View bottomDivider;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public FoodViewHolder(View view) {
        super(view);
        topDivider = view.findViewById(R.id.topDivider);
        bottomDivider = view.findViewById(R.id.bottomDivider);
        progressBar = view.findViewById(R.id.progressBar);
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subTitleText);
        iconView = view.findViewById(R.id.iconView);

        // The subtitle starts GONE, taking no space, so any binder that wants a subtitle must make
        // it visible itself.
        subtitleText.setVisibility(View.GONE);
    }
}
