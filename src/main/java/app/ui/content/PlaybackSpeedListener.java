/*
 * Configures a MediaPlayer once it is prepared, for the ReadyWorkoutFragment it was built with.
 * Every branch sets the playback speed from the fragment's prefs.getPlaybackSpeed() and also sets
 * looping, so the speed source is the same for all types and only the looping flag varies.
 */
package app.ui.content;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

// Applies the configured playback speed to a prepared player; the type decides whether it loops.
public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener {
   /**
    * Looping is on for types 0, 2, 5 and 6, for 8, and for any value above 8 or below 0; it is off
    * for 1, 3, 4 and 7.
    */
   public final int type;
   public final ReadyWorkoutFragment fragment;

   public PlaybackSpeedListener(ReadyWorkoutFragment readyWorkoutFragment, int i) {
      this.type = i;
      this.fragment = readyWorkoutFragment;
   }

   @Override // android.media.MediaPlayer.OnPreparedListener
   public final void onPrepared(MediaPlayer mediaPlayer) {
      switch (this.type) {
         case 0:
            ReadyWorkoutFragment readyWorkoutFragment = this.fragment;
            // getClass() throws NullPointerException when the fragment is null, before the player
            // is touched.
            readyWorkoutFragment.getClass();
            // Looping branches set the flag before the speed, non-looping branches set it after,
            // and both calls are made either way.
            mediaPlayer.setLooping(true);
            // Each call builds a new PlaybackParams with only its speed set.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment.prefs.getPlaybackSpeed()));
            return;
         // Non-looping: the clip plays once at the preferred speed.
         case 1:
            ReadyWorkoutFragment readyWorkoutFragment2 = this.fragment;
            readyWorkoutFragment2.getClass();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment2.prefs.getPlaybackSpeed()));
            mediaPlayer.setLooping(false);
            return;
         case 2:
            ReadyWorkoutFragment readyWorkoutFragment3 = this.fragment;
            readyWorkoutFragment3.getClass();
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment3.prefs.getPlaybackSpeed()));
            return;
         case 3:
            ReadyWorkoutFragment readyWorkoutFragment4 = this.fragment;
            readyWorkoutFragment4.getClass();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment4.prefs.getPlaybackSpeed()));
            mediaPlayer.setLooping(false);
            return;
         case 4:
            ReadyWorkoutFragment readyWorkoutFragment5 = this.fragment;
            readyWorkoutFragment5.getClass();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment5.prefs.getPlaybackSpeed()));
            mediaPlayer.setLooping(false);
            return;
         case 5:
            ReadyWorkoutFragment readyWorkoutFragment6 = this.fragment;
            readyWorkoutFragment6.getClass();
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment6.prefs.getPlaybackSpeed()));
            return;
         case 6:
            ReadyWorkoutFragment readyWorkoutFragment7 = this.fragment;
            readyWorkoutFragment7.getClass();
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment7.prefs.getPlaybackSpeed()));
            return;
         case 7:
            ReadyWorkoutFragment readyWorkoutFragment8 = this.fragment;
            readyWorkoutFragment8.getClass();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment8.prefs.getPlaybackSpeed()));
            mediaPlayer.setLooping(false);
            return;
         case 8:
            ReadyWorkoutFragment readyWorkoutFragment9 = this.fragment;
            readyWorkoutFragment9.getClass();
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment9.prefs.getPlaybackSpeed()));
            return;
         // The default branch matches cases 0, 2, 5, 6 and 8, so unlisted type values still loop.
         default:
            ReadyWorkoutFragment readyWorkoutFragment10 = this.fragment;
            readyWorkoutFragment10.getClass();
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyWorkoutFragment10.prefs.getPlaybackSpeed()));
            return;
      }
   }
}
