/*
 * Sets up a prepared MediaPlayer to loop at a stored playback speed. The kind chooses where the
 * speed comes from and which type the stored fragment must be.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.ui.content.RestFragment;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public SpeedPreparedListener(int i10, androidx.fragment.app.Fragment fragment) {
        this.kind = i10;
        this.target = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Kind 0 expects an ExerciseVideoDialog and reads its prefs; any other kind expects a
        // RestFragment and reads its adHelper, so a mismatched fragment throws ClassCastException.
        switch (this.kind) {
            case 0:
                ExerciseVideoDialog exerciseVideoDialog = (ExerciseVideoDialog) this.target;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseVideoDialog.prefs.getPlaybackSpeed()));
                return;
            default:
                RestFragment restFragment = (RestFragment) this.target;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(restFragment.adHelper.getPlaybackSpeed()));
                return;
        }
    }
}
