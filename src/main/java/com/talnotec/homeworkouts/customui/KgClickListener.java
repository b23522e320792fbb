/*
 * Relays a click on the txt_kg unit label, with its view, to the weight dialog's shared
 * onClick(View) handler.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import v2.BindingClickListener;

public final class KgClickListener extends BindingClickListener {
    public final DialogWeight weight;

    public KgClickListener(DialogWeight dialogWeight) {
        this.weight = dialogWeight;
    }

    @Override
    public final void onViewClicked(View view) {
        this.weight.onClick(view);
    }
}
