/*
 * Hides the add-food screen's ad banner while the soft keyboard appears to be open, and shows it
 * again when it closes. It does this by comparing the visible window height on each global layout
 * with the height from the previous layout. A drop of more than 150 pixels counts as opening, and
 * a rise of more than 150 counts as closing.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AddFoodActivity activity;
    public final View rootView;
    /**
     * Stays 0 until the first layout, which only records a height and never changes the banner.
     */
    public int lastHeight;
    public final Rect visibleFrame;

    public KeyboardVisibilityListener(AddFoodActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        // Example: heights of 1800 then 1000 hide the banner, 1000 then 1800 show it, and 1800
        // then 1700 change nothing.
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int screenHeight = this.visibleFrame.height();

        // Detect the keyboard visibility
        if (this.lastHeight != 0 && this.lastHeight > screenHeight + 150) {
            // Keyboard is open
            this.activity.binding.adView.setVisibility(View.GONE);  // Hide banner
        } else if (this.lastHeight != 0 && this.lastHeight + 150 < screenHeight) {
            // Keyboard is closed
            this.activity.binding.adView.setVisibility(View.VISIBLE);  // Show banner
        }

        // Update last height for next comparison
        this.lastHeight = screenHeight;
    }
}
