package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.homeworkouts.R;

import v2.c_2;

/**
 * Binds layoutAdNative and shimmer_container_native with type checks. No click listeners are
 * attached, so this row has no click handling of its own.
 */
public class NativeAdViewHolder_ViewBinding implements Unbinder {

    public NativeAdViewHolder_ViewBinding(NativeAdViewHolder nativeAdViewHolder, View view) {
        nativeAdViewHolder.layoutAdNative = c_2.a(c_2.b(view, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        nativeAdViewHolder.shimmerFrameLayout = c_2.a(c_2.b(view, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }
}
