/*
 * Binds NativeAdViewHolder's two fields to the views with matching ids, checking each view's type.
 * unbind nulls the target first and throws IllegalStateException on a second call, so the fields
 * are cleared only once.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.homeworkouts.R;

import v2.c_2;

public class NativeAdViewHolder_ViewBinding implements Unbinder {

    private NativeAdViewHolder target;

    public NativeAdViewHolder_ViewBinding(NativeAdViewHolder nativeAdViewHolder, View view) {
        this.target = nativeAdViewHolder;
        // Each lookup passes a description naming the holder field being filled, and the cast to
        // FrameLayout or ShimmerFrameLayout is checked against the view found.
        nativeAdViewHolder.layoutAdNative = c_2.a(c_2.b(view, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        nativeAdViewHolder.shimmerFrameLayout = c_2.a(c_2.b(view, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        NativeAdViewHolder nativeAdViewHolder = this.target;
        if (nativeAdViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        nativeAdViewHolder.layoutAdNative = null;
        nativeAdViewHolder.shimmerFrameLayout = null;
    }
}
