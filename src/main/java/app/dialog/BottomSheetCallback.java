package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * target's type depends on variant: 0 and 1 expect a BottomSheetBehavior, others an M4.i_2; a
 * mismatch throws ClassCastException in c.
 */
public final class BottomSheetCallback extends M4.d_2 {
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
    public final void b(View view) {
        int variant = this.variant;
    }

    @Override
    public final void c(View view, int newState) {
        // Variants 0 and 1 call I(3) whenever the new state is 1; the default cancels its dialog
        // on state 5. b ignores all events.
        switch (this.variant) {
            case 0:
                Object object = this.target;
                if (newState == 1) {
                    ((BottomSheetBehavior) object).I(3);
                }
                return;
            case 1:
                Object object2 = this.target;
                if (newState == 1) {
                    ((BottomSheetBehavior) object2).I(3);
                }
                return;
            default:
                Object object3 = this.target;
                if (newState == 5) {
                    ((M4.i_2) object3).cancel();
                }
                return;
        }
    }
}
