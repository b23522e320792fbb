package databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout fragment_video (the looping exercise animation of VideoFragment).
 */
public final class FragmentVideoBinding {
    public final ConstraintLayout root;
    public final VideoView videoView;

    public FragmentVideoBinding(ConstraintLayout root, VideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    public View getRoot() {
        return root;
    }
}
