/*
 * Shows a title, an intro text and an image. O copies three strings out of z under the keys
 * param1, param2 and param3. onCreateView inflates the layout without attaching it and lets
 * ButterKnife fill the three view fields. a0 then writes the strings into those views and has
 * Glide load the image from the app's assets. Because a0 uses the bound views, it must run only
 * after onCreateView.
 */
package com.talnotec.homeworkouts.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import y0.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;

public class OnboardFragment extends q_2 {
    @BindView(R.id.tvOnboardTitle)
    public TextView tvOnBoardTitle;

    @BindView(R.id.tvOnboardIntro)
    public TextView tvOnBoardIntro;

    @BindView(R.id.imgOnboardIntro)
    public ImageView imgOnboardIntro;

    public String title;
    public String intro;
    public String imageName;

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        BaseBundle arguments = z;
        // When z is null, title, intro and imageName all stay null.
        if (arguments != null) {
            title = arguments.getString("param1");
            intro = z.getString("param2");
            imageName = z.getString("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void a0(Bundle savedInstanceState, View view) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = x();
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/onboards/" + imageName)).into(imgOnboardIntro);
    }
}
