/*
 * When a MediaPlayer finishes preparing, turns on looping and applies the owner's currentSpeed
 * through PlaybackParams; all three variants do the same. The speed is read from the owner at
 * preparation time, not at construction, which is why SpeedPickerListener sets currentSpeed before
 * reloading the video.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener {
    public final int variant;
    public final SpeedPickerDialog owner;

    public PlaybackSpeedListener(SpeedPickerDialog speedPickerDialog, int i) {
        this.variant = i;
        this.owner = speedPickerDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                SpeedPickerDialog speedPickerDialog = this.owner;
                mediaPlayer.setLooping(true);
                // A currentSpeed of 1.5 makes the looping preview play at one and a half times
                // normal speed.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedPickerDialog.currentSpeed));
                return;
            case 1:
                SpeedPickerDialog speedPickerDialog2 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedPickerDialog2.currentSpeed));
                return;
            default:
                SpeedPickerDialog speedPickerDialog3 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedPickerDialog3.currentSpeed));
                return;
        }
    }
}
