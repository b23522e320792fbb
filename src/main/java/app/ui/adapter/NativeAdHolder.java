/*
 * Holds the ad row's container and shimmer placeholder; HomeAdapter fills both fields right after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeAdHolder extends BaseAdHolder
{
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerView;

    public NativeAdHolder(final View view) {
        super(view);
    }
}
