/*
 * Prepared hook for a MediaPlayer that turns looping on; variant is stored, but every branch,
 * including default, makes the same setLooping(true) call, so any int gives identical behavior.
 */
package app.dialog;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int variant;

    /**
     * Any int is accepted; no value is range-checked.
     */
    public LoopingPreparedListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            case 1:
                mediaPlayer.setLooping(true);
                return;
            case 2:
                mediaPlayer.setLooping(true);
                return;
            case 3:
                mediaPlayer.setLooping(true);
                return;
            case 4:
                mediaPlayer.setLooping(true);
                return;
            case 5:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
