/*
 * Hosts a YouTube player and a play button. O stores the param1 argument as videoId, and P
 * inflates the layout and finds both views. a0 registers the player with the lifecycle and
 * attaches its listeners, so P must run before a0.
 */
package app.ui.content;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talnotec.homeworkouts.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.clicks.ActionClickListener;

public class YouTubeFragment extends y0.q_2
{
    public String videoId;
    public YouTubePlayerView playerView;
    public Button playButton;

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        BaseBundle arguments = this.z;
        if (arguments != null) {
            videoId = arguments.getString("param1");
        }
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.fragment_youtube, viewGroup,false);
        this.playerView = (YouTubePlayerView) root.findViewById(R.id.youtube_player_view);
        playButton = (Button) root.findViewById(R.id.playButton);
        return root;
    }

    @Override
    public final void a0(Bundle bundle, View view) {
        // As a lifecycle observer, the player view follows this fragment's lifecycle instead of
        // being driven by hand.
        getLifecycle().addObserver(this.playerView);
        YouTubePlayerView playerView = this.playerView;
        e8.a_2 listener = new e8.a_2(this, 2);
        playerView.addYouTubePlayerListener(listener);
        this.playButton.setOnClickListener(new ActionClickListener(this, 21));
    }
}
