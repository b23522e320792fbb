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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;

/**
 * Shows one onboarding page: a title, an intro and an image from the app's assets, all three taken
 * from the fragment arguments.
 */
public class OnboardFragment extends Fragment {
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
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        BaseBundle arguments = C;
        // With no arguments the three fields stay null, so the page shows empty texts.
        if (arguments != null) {
            // The keys param1 to param3 must match those the arguments were written under.
            title = arguments.getString("param1");
            intro = C.getString("param2");
            imageName = C.getString("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = E0();
        Glide.c(context).f(context)
                .l(Uri.parse("file:///android_asset/onboards/" + imageName)).A(imgOnboardIntro);
    }
}
