/*
 * Plays a looping demo video named by the video_demo argument. O stores the name, and P creates a
 * FrameLayout that initVideoView fills with a freshly inflated VideoView binding. a0 resolves the
 * name to a URI and starts playback. W and onConfigurationChanged start the same video again, the
 * latter after rebuilding the view. W reads videoUri, so a0 must have set it first.
 */
package app.ui.content;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.broadcast.receivers.StringUtils;
import app.dialog.LoopingPreparedListener;
import com.talnotec.homeworkouts.R;
import databinding.FragmentVideoBinding;
import media.VideoUtils;

public class VideoFragment extends y0.q_2 {
    public String videoName;
    /**
     * Empty until a0 resolves it; W parses whatever is held here.
     */
    public String videoUri = "";
    public FragmentVideoBinding binding;

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        BaseBundle arguments = this.z;
        if (arguments != null) {
            videoName = arguments.getString("video_demo");
        }
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(v());
        initVideoView(frameLayout);
        return frameLayout;
    }

    @Override
    public final void W() {
        Y = true;
        // Reuses the URI from a0 without resolving it again.
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.configure(binding.videoView);
        }
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(5));
        binding.videoView.start();
    }

    @Override
    public final void a0(Bundle bundle, View view) {
        // Prefer a bundled raw resource, otherwise a downloaded file
        int identifier = x().getResources().getIdentifier(videoName + "", "raw", x().getPackageName());
        if (identifier > 0) {
            videoUri = "android.resource://" + x().getPackageName() + "/" + identifier;
        } else {
            // Example: a name with no raw resource gives the files directory, a slash, the name
            // and .mp4, and that file must already exist for playback.
            videoUri = StringUtils.concat(new StringBuilder().append(x().getFilesDir()).append("/"), videoName, ".mp4");
        }
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(6));
        binding.videoView.start();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Y = true;
        LayoutInflater.from(v());
        // The view held in a0 is emptied and refilled, which replaces binding, so the URI and
        // listener below go to the new VideoView.
        initVideoView((ViewGroup) a0);
        int identifier = x().getResources().getIdentifier(videoName + "", "raw", x().getPackageName());
        if (identifier > 0) {
            videoUri = "android.resource://" + x().getPackageName() + "/" + identifier;
        } else {
            videoUri = StringUtils.concat(new StringBuilder().append(x().getFilesDir()).append("/"), videoName, ".mp4");
        }
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.configure(binding.videoView);
        }
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(4));
        binding.videoView.start();
        Y = true;
    }

    public final void initVideoView(ViewGroup viewGroup) {
        // Removes every earlier child so that only one video layout remains.
        viewGroup.removeAllViewsInLayout();
        View inflate = y().inflate(R.layout.fragment_video, null, false);
        int i = R.id.videoView;
        // A layout without the videoView id throws a NullPointerException naming that id instead
        // of returning.
        VideoView videoView = (VideoView) l9.b_2.n(inflate, R.id.videoView);
        if (videoView != null) {
            binding = new FragmentVideoBinding((ConstraintLayout) inflate, videoView);
            viewGroup.addView(inflate);
            return;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
