/*
 * Extends ViewPager with a swipeEnabled switch. While it is false, both touch hooks return false
 * without calling the pager's own handling, so the pager neither intercepts touches from its pages
 * nor drags.
 */
package com.talnotec.homeworkouts.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so that pages change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: with swiping off, the pager never sees the gesture and the pages keep
        // their touches.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
