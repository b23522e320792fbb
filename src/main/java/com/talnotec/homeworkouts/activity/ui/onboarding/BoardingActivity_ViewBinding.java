/*
 * Binds a BoardingActivity to its layout. The pager, tab indicator, native-ad frame and shimmer
 * container are looked up, type-checked and stored on the activity. The next and skip text views
 * are type-checked but not stored; instead they get click listeners that call nextIntro() and
 * skip() on the activity. Both clickable views are kept in this binding so unbind can detach the
 * listeners.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.R;

import v2.ViewUtils;

public class BoardingActivity_ViewBinding implements Unbinder {
    public View nextView;
    public View skipView;

    public BoardingActivity_ViewBinding(BoardingActivity target, View root) {
        target.vpOnboard = ViewUtils.castView(ViewUtils.findView(root, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", ViewPager.class);
        target.pageIndicator = ViewUtils.castView(ViewUtils.findView(root, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
        target.layoutAdNative = ViewUtils.castView(ViewUtils.findView(root, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = ViewUtils.castView(ViewUtils.findView(root, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        View view = ViewUtils.findView(root, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
        // The cast still verifies the view type; the result is not stored on the activity.
        ViewUtils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new NextIntroClickListener(target));
        // view is reused for the skip lookup, so nextView has to be captured above before this
        // reassignment, or the next view would be lost to unbind.
        view = ViewUtils.findView(root, R.id.tvSkip, "field 'tvSkip' and method 'skip'");
        ViewUtils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new SkipClickListener(target));
    }

    @Override
    public void unbind() {
        // Clears both listeners so they stop referencing the activity; it must be called at most
        // once, because the fields are nulled.
        nextView.setOnClickListener(null);
        nextView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
