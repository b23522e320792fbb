/*
 * Fills the three @BindView fields of an OnboardFragment from root. Each view is looked up by id
 * and checked against TextView or ImageView before it is assigned. No listeners are registered, so
 * unbind has nothing to detach and leaves the fields as they are.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.ViewUtils;

public class OnboardFragment_ViewBinding implements Unbinder {
    public OnboardFragment_ViewBinding(OnboardFragment target, View root) {
        target.tvOnBoardTitle = ViewUtils.castView(ViewUtils.findView(root, R.id.tvOnboardTitle, "field 'tvOnBoardTitle'"), R.id.tvOnboardTitle, "field 'tvOnBoardTitle'", TextView.class);
        target.tvOnBoardIntro = ViewUtils.castView(ViewUtils.findView(root, R.id.tvOnboardIntro, "field 'tvOnBoardIntro'"), R.id.tvOnboardIntro, "field 'tvOnBoardIntro'", TextView.class);
        target.imgOnboardIntro = ViewUtils.castView(ViewUtils.findView(root, R.id.imgOnboardIntro, "field 'imgOnboardIntro'"), R.id.imgOnboardIntro, "field 'imgOnboardIntro'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
