/*
 * Binds a LanguageFirstOpenActivity to its layout. The language list, native-ad frame and shimmer
 * container are looked up under root, checked against their expected class and stored on the
 * activity. The done image is stored too and given a FinishClickListener. doneView keeps that
 * image so unbind can detach the listener.
 */
package com.talnotec.homeworkouts.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.homeworkouts.R;

import v2.ViewUtils;

public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
    public View doneView;

    public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View root) {
        target.rcLanguage = ViewUtils.castView(ViewUtils.findView(root, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
        target.layoutAdNative = ViewUtils.castView(ViewUtils.findView(root, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = ViewUtils.castView(ViewUtils.findView(root, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // A single lookup feeds both the imgDone field and the listener, so both refer to the same
        // view.
        View view = ViewUtils.findView(root, R.id.imgDone, "field 'imgDone' and method 'finishLanguage'");
        target.imgDone = ViewUtils.castView(view, R.id.imgDone, "field 'imgDone'", ImageView.class);
        doneView = view;
        view.setOnClickListener(new FinishClickListener(target));
    }

    @Override
    public void unbind() {
        // The check makes a repeated unbind do nothing, since doneView is null after the first
        // call.
        if (doneView != null) {
            doneView.setOnClickListener(null);
            doneView = null;
        }
    }
}
