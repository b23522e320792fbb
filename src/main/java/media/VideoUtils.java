package media;

import android.media.AudioManager;
import android.os.Build;
import android.widget.VideoView;

/**
 * Exercise clips are silent: on Android 8.0+ the VideoView asks for no audio focus, so playing a
 * clip does not stop the workout's background music.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    public static void configure(VideoView videoView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
    }
}
