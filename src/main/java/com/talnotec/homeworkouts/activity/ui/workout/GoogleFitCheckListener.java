/*
 * Relays each checked-state change of the switch it is attached to into
 * DoneActivity.onCheckedChanged, passing the button and its new checked state unchanged.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.widget.CompoundButton;

public final class GoogleFitCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final DoneActivity activity;

    public GoogleFitCheckListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onCheckedChanged(buttonView, isChecked);
    }
}
