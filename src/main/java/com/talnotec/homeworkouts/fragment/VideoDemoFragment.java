/*
 * Plays an exercise demo video inside the fragment. f0 reads the video name from C, onCreateView
 * inflates the layout into a fresh FrameLayout, and y0 resolves the name to a URI and starts
 * playback. onConfigurationChanged clears and re-inflates the container, then repeats the lookup.
 * r0 restarts from the URI already stored in videoUri. Each start path installs its own prepared
 * listener.
 */
package com.talnotec.homeworkouts.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import af.VideoUtils;

import cf.ConfigPreparedListener;
import cf.RestorePreparedListener;
import cf.SetupPreparedListener;

import com.talnotec.homeworkouts.R;

public class VideoDemoFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public String videoName;
    public String videoUri = "";

    @BindView(R.id.videoView)
    public VideoView mVideoView;

    @Override
    public void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);

        if (C != null)
            videoName = C.getString("video_demo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The container passed in is not used: a new FrameLayout is created, the layout is
        // inflated and attached into it, and that wrapper rather than the inflated root is what
        // gets returned.
        container = new FrameLayout(H());
        container.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.fragment_video_demo, container);
        ButterKnife.a(rootView, this);

        return container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup container = (ViewGroup) this.d0_3;
        // Old children are removed first so the fresh layout replaces the previous one instead of
        // stacking on it, before mVideoView is bound and used again.
        container.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.fragment_video_demo, container);
        ButterKnife.a(rootView, this);

        //load video
        int id = J().getResources().getIdentifier(""+videoName, "raw", J().getPackageName());
        // getIdentifier yields 0 when no raw resource has this name. A positive id therefore means
        // the video ships with the app and is addressed by an android.resource URI that uses the
        // numeric id.
        if (id > 0)
            videoUri = "android.resource://" + J().getPackageName() + "/" + id;
        else {
            // Otherwise the video is expected as a file in the app's files directory; for a
            // videoName of squat, that path is filesDir/squat.mp4.
            videoUri = J().getFilesDir()+ "/"+ videoName + ".mp4";
        }

        // The resolved URI stays in videoUri so r0 can restart the same video without repeating
        // the name lookup.
        mVideoView.setVideoURI(Uri.parse(videoUri));

        //Only on Android 8.0 and higher
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            VideoUtils.applyApi26Settings(mVideoView);

        mVideoView.setOnPreparedListener(new ConfigPreparedListener());
        mVideoView.start();
        this.b0_2 = true;

    }

    @Override
    public void y0(Bundle savedInstanceState, View view) {
        // This is the same name-to-URI resolution as in onConfigurationChanged; the two copies
        // must stay in step.
        int id = J().getResources().getIdentifier(""+videoName, "raw", J().getPackageName());
        if (id > 0)
            videoUri = "android.resource://" + J().getPackageName() + "/" + id;
        else {
            videoUri = J().getFilesDir()+ "/"+ videoName + ".mp4";
        }

        mVideoView.setVideoURI(Uri.parse(videoUri));
        // Unlike the other two start paths, this one does not apply the API 26 settings before
        // starting.
        mVideoView.setOnPreparedListener(new SetupPreparedListener());
        mVideoView.start();
    }

    @Override
    public void r0() {
        // No lookup by name happens here; playback relies on videoUri having been set earlier by
        // y0 or onConfigurationChanged.
        this.b0_2 = true;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            VideoUtils.applyApi26Settings(mVideoView);
        mVideoView.setOnPreparedListener(new RestorePreparedListener());
        mVideoView.start();
    }
}
