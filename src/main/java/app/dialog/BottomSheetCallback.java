package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * target's type depends on variant: 0 and 1 expect a BottomSheetBehavior, others a BottomSheetDialog; a
 * mismatch throws ClassCastException in c.
 */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int variant;
    public final Object target;

    public BottomSheetCallback(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    private final void onHidden(View view) {
    }

    private final void onExpanded(View view) {
    }

    private final void onCollapsed(View view) {
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        int variant = this.variant;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Variants 0 and 1 call setState(3) whenever the new state is 1; the default cancels its dialog
        // on state 5. onSlide ignores all events.
        switch (this.variant) {
            case 0:
                Object object = this.target;
                if (newState == 1) {
                    ((BottomSheetBehavior) object).setState(3);
                }
                return;
            case 1:
                Object object2 = this.target;
                if (newState == 1) {
                    ((BottomSheetBehavior) object2).setState(3);
                }
                return;
            default:
                Object object3 = this.target;
                if (newState == 5) {
                    ((BottomSheetDialog) object3).cancel();
                }
                return;
        }
    }
}
