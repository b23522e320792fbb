package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that shares the list's width (horizontal) or height (vertical) equally
 * among its items, so the week strip's seven days fill one row.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(int orientation) {
        // LinearLayoutManager keeps nothing from the context.
        super((Context) null, orientation, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, android.util.AttributeSet attrs) {
        return span(super.generateLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return span(super.generateLayoutParams(params));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        // Also resizes params that already fit, so every child gets its share.
        return super.checkLayoutParams(span(params));
    }

    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams params) {
        int count = getItemCount();
        if (count > 0) {
            if (getOrientation() == HORIZONTAL) {
                params.width = Math.round((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count);
            } else {
                params.height = Math.round((getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count);
            }
        }
        return params;
    }
}
