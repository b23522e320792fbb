package e8;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.ui.content.YouTubeFragment;

/**
 * YouTube player listener of the exercise "Video" tab (kind 2, target YouTubeFragment): once the
 * player is ready it cues the exercise's video, which then plays when the user starts it.
 */
public final class a_2 extends AbstractYouTubePlayerListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        if (kind == 2) {
            String videoId = ((YouTubeFragment) target).videoId;
            if (videoId != null) {
                youTubePlayer.cueVideo(videoId, 0f);
            }
        }
    }
}
