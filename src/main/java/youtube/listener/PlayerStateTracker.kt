/*
 * Listens to player callbacks and keeps the latest video id, buffering flag, recorded playback
 * quality and current second. These properties can be read from outside but are set only by the
 * callbacks. Each callback updates its own field independently, so each value reflects the most
 * recent matching event.
 */
package youtube.listener

import listener.AbstractPlayerListener
import player.PlaybackQuality
import player.PlayerState
import player.YouTubePlayer

class PlayerStateTracker : AbstractPlayerListener() {
    private lateinit var videoId: String

    var playbackQuality: PlaybackQuality? = null
        private set
    var buffering: Boolean = false
        private set

    var ready: Boolean = false
        private set
    var currentSecond: Float = 0f
        private set

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // Ordinal 3 turns buffering on, ordinals 2 and 4 turn it off, and every other state leaves
        // it unchanged.
        when (state.ordinal) {
            3 -> buffering = true

            2, 4 -> buffering = false

            else -> Unit
        }
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {
        // Only HTML_5_PLAYER is stored; other qualities keep the previous value, which is null
        // until then.
        if (playbackQuality == PlaybackQuality.HTML_5_PLAYER) {
            this.playbackQuality = playbackQuality
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        this.currentSecond = second
    }
}
