package com.talnotec.homeworkouts.activity.ui.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;

import v1.Z_2;

/**
 * One Explore program card (ProgramAdapter2 mode 1; the layout is chosen by the section). Title,
 * premium badge and picture are required; duration, subtitle and background are looked up and may
 * be absent from a card layout.
 */
public final class ProgramViewHolder extends Z_2 {
    public final TextView title;
    public final View premiumBadge;
    public final TextView durationText;
    public final TextView subtitle;
    public final View backgroundView;
    public final ImageView image;

    public ProgramViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_program_name);
        premiumBadge = itemView.findViewById(R.id.img_premium_badge);
        durationText = itemView.findViewById(R.id.txt_program_duration);
        subtitle = itemView.findViewById(R.id.txt_program_subtitle);
        backgroundView = itemView.findViewById(R.id.program_background);
        image = itemView.findViewById(R.id.img_program);
    }
}
