package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * View binding of fragment_pause (the paused-exercise dialog): close button, count, name, progress
 * text and the looping exercise video.
 */
public final class ExerciseVideoBinding {
    public final View root;
    public final ImageView closeButton;
    public final TextView countText;
    public final TextView nameText;
    public final TextView progressText;
    public final VideoView videoView;

    public ExerciseVideoBinding(View root, ImageView closeButton, TextView countText, TextView nameText, TextView progressText, VideoView videoView) {
        this.root = root;
        this.closeButton = closeButton;
        this.countText = countText;
        this.nameText = nameText;
        this.progressText = progressText;
        this.videoView = videoView;
    }
}
