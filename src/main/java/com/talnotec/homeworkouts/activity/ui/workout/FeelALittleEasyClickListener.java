/*
 * Forwards a(View) to DoneActivity.userFeel with the clicked view; its body matches the other four
 * feel listeners, so only that view differs.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import android.view.View;

import v2.b_2;

public final class FeelALittleEasyClickListener extends b_2 {
    private final DoneActivity activity;

    public FeelALittleEasyClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.userFeel(view);
    }
}
