/*
 * Holds the views of a native ad row: the frame that receives the ad and a shimmer layout.
 * ButterKnife binds both from the row view when the holder is created.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.homeworkouts.R;

import viewholder.BaseViewHolder;

public class NativeAdViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;
    @BindView(R.id.shimmer_container_native)
    public ShimmerFrameLayout shimmerFrameLayout;
    public NativeAdViewHolder(View view) {
        super(view);
        ButterKnife.a(view, this);
    }
}
