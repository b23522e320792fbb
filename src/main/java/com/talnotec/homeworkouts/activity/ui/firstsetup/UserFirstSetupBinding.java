/*
 * Finds the first-setup layout's step title, pager, ad frame and Next button once from the root
 * view and keeps them in fields for the activity.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.CustomViewPager;

/**
 * Views of activity_user_first_setup.
 */
public final class UserFirstSetupBinding {

    public final LinearLayout root;
    public final TextView stepTitle;
    public final CustomViewPager viewPager;
    public final FrameLayout nativeAdFrame;
    public final TextView nextButton;

    public UserFirstSetupBinding(View view) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        root = (LinearLayout) view;
        stepTitle = view.findViewById(R.id.tv_setup_step);
        viewPager = view.findViewById(R.id.vp_setup);
        nativeAdFrame = view.findViewById(R.id.layoutAdNative);
        nextButton = view.findViewById(R.id.btn_setup_next);
    }
}
