/*
 * Bottom sheet callback that watches the one BottomSheetBehavior it is given at construction.
 * DialogSelectSpeed installs it as the only entry in that behavior's U.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void b(View p1) {
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        // Keep the sheet expanded when the user starts dragging it
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Passes STATE_EXPANDED to E on the same behavior that this callback watches. The
            // sheet view argument and all other states are ignored.
            behavior.E(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
