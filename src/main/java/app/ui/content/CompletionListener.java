/*
 * Reacts to a MediaPlayer finishing, with the int type choosing how the target is read. For types
 * 0 to 3 the target is a ReadyWorkoutFragment: its remainingSeconds counter is advanced, the
 * exercise is ended through the WorkoutActivity once the counter reaches actionObject.time, and
 * otherwise the count text, progress bar and activity are refreshed before a DelayedStart is
 * posted 1500 ms later. For any other type the target is an AudioAppManager whose queue index is
 * advanced.
 */
package app.ui.content;

import app.ads.AudioAppManager;

import android.media.MediaPlayer;
import android.os.Handler;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

import java.util.ArrayList;

// Types 0-3 count a finished repetition; any other type plays the next queued clip.
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
   /**
    * Selects the branch in onCompletion and, with it, the cast applied to target; a type paired
    * with the wrong kind of target throws ClassCastException.
    */
   public final int type;
   public final Object target;

   public CompletionListener(Object obj, int i) {
      this.type = i;
      this.target = obj;
   }

   @Override // android.media.MediaPlayer.OnCompletionListener
   public final void onCompletion(MediaPlayer mediaPlayer) {
      int i = this.type;
      Object obj = this.target;
      switch (i) {
         case 0:
            ReadyWorkoutFragment readyWorkoutFragment = (ReadyWorkoutFragment) obj;
            // The counter is stored before the check, so each completion counts once, including
            // the one that ends the exercise.
            int i2 = readyWorkoutFragment.remainingSeconds + 1;
            readyWorkoutFragment.remainingSeconds = i2;
            // With time 10, the exercise ends on the completion that moves the counter from 9 to
            // 10.
            if (i2 >= readyWorkoutFragment.actionObject.time) {
               ((WorkoutActivity) readyWorkoutFragment.listener).onExerciseFinished();
               return;
            }
            // The shown count is one past the stored counter: after the counter goes from 3 to 4
            // with time 10, the text reads 5/10 and the bar is set to 5.
            readyWorkoutFragment.binding.countText.setText((readyWorkoutFragment.remainingSeconds + 1) + "/" + readyWorkoutFragment.actionObject.time);
            readyWorkoutFragment.binding.progressBar.setProgress(readyWorkoutFragment.remainingSeconds + 1);
            ReportBinding reportBinding = readyWorkoutFragment.listener;
            // The same one-based count is announced, and the activity gets the fraction
            // count/time, for example 5/10 = 0.5; this whole block is skipped when no listener is
            // set.
            if (reportBinding != null) {
                ((WorkoutActivity) reportBinding).announceCount(readyWorkoutFragment.remainingSeconds + 1);
                ((WorkoutActivity) readyWorkoutFragment.listener).updateProgress(((float) (readyWorkoutFragment.remainingSeconds + 1)) / ((float) readyWorkoutFragment.actionObject.time));
            }
            // The 1500 ms delay leaves a pause before the fragment's video view is started again.
            new Handler().postDelayed(new DelayedStart(readyWorkoutFragment, 0), 1500L);
            return;
         case 1:
            ReadyWorkoutFragment readyWorkoutFragment2 = (ReadyWorkoutFragment) obj;
            int i3 = readyWorkoutFragment2.remainingSeconds + 1;
            readyWorkoutFragment2.remainingSeconds = i3;
            if (i3 >= readyWorkoutFragment2.actionObject.time) {
               ((WorkoutActivity) readyWorkoutFragment2.listener).onExerciseFinished();
               return;
            }
            readyWorkoutFragment2.binding.countText.setText((readyWorkoutFragment2.remainingSeconds + 1) + "/" + readyWorkoutFragment2.actionObject.time);
            readyWorkoutFragment2.binding.progressBar.setProgress(readyWorkoutFragment2.remainingSeconds + 1);
            ReportBinding reportBinding2 = readyWorkoutFragment2.listener;
            if (reportBinding2 != null) {
                ((WorkoutActivity) reportBinding2).announceCount(readyWorkoutFragment2.remainingSeconds + 1);
                ((WorkoutActivity) readyWorkoutFragment2.listener).updateProgress(((float) (readyWorkoutFragment2.remainingSeconds + 1)) / ((float) readyWorkoutFragment2.actionObject.time));
            }
            // Cases 1 to 3 differ from case 0 only in the type passed to DelayedStart, and every
            // DelayedStart type makes the same start call.
            new Handler().postDelayed(new DelayedStart(readyWorkoutFragment2, 3), 1500L);
            return;
         case 2:
            ReadyWorkoutFragment readyWorkoutFragment3 = (ReadyWorkoutFragment) obj;
            int i4 = readyWorkoutFragment3.remainingSeconds + 1;
            readyWorkoutFragment3.remainingSeconds = i4;
            ReportBinding reportBinding3 = readyWorkoutFragment3.listener;
            if (i4 >= readyWorkoutFragment3.actionObject.time) {
               ((WorkoutActivity) reportBinding3).onExerciseFinished();
               return;
            }
            readyWorkoutFragment3.binding.countText.setText((readyWorkoutFragment3.remainingSeconds + 1) + "/" + readyWorkoutFragment3.actionObject.time);
            readyWorkoutFragment3.binding.progressBar.setProgress(readyWorkoutFragment3.remainingSeconds + 1);
            ReportBinding reportBinding3b = readyWorkoutFragment3.listener;
            if (reportBinding3b != null) {
                ((WorkoutActivity) reportBinding3b).announceCount(readyWorkoutFragment3.remainingSeconds + 1);
                ((WorkoutActivity) readyWorkoutFragment3.listener).updateProgress(((float) (readyWorkoutFragment3.remainingSeconds + 1)) / ((float) readyWorkoutFragment3.actionObject.time));
            }
            new Handler().postDelayed(new DelayedStart(readyWorkoutFragment3, 2), 1500L);
            return;
         case 3:
            ReadyWorkoutFragment readyWorkoutFragment4 = (ReadyWorkoutFragment) obj;
            int i5 = readyWorkoutFragment4.remainingSeconds + 1;
            readyWorkoutFragment4.remainingSeconds = i5;
            if (i5 >= readyWorkoutFragment4.actionObject.time) {
               ((WorkoutActivity) readyWorkoutFragment4.listener).onExerciseFinished();
               return;
            }
            readyWorkoutFragment4.binding.countText.setText((readyWorkoutFragment4.remainingSeconds + 1) + "/" + readyWorkoutFragment4.actionObject.time);
            readyWorkoutFragment4.binding.progressBar.setProgress(readyWorkoutFragment4.remainingSeconds + 1);
            ReportBinding reportBinding4 = readyWorkoutFragment4.listener;
            if (reportBinding4 != null) {
                ((WorkoutActivity) reportBinding4).announceCount(readyWorkoutFragment4.remainingSeconds + 1);
                ((WorkoutActivity) readyWorkoutFragment4.listener).updateProgress(((float) (readyWorkoutFragment4.remainingSeconds + 1)) / ((float) readyWorkoutFragment4.actionObject.time));
            }
            new Handler().postDelayed(new DelayedStart(readyWorkoutFragment4, 1), 1500L);
            return;
         default:
            AudioAppManager audioAppManager = (AudioAppManager) obj;
            // The index is advanced first; while it stays below the queue size, the next queued
            // item is played.
            int i6 = audioAppManager.currentIndex + 1;
            audioAppManager.currentIndex = i6;
            ArrayList queue = audioAppManager.queue;
            if (i6 < queue.size()) {
                audioAppManager.playQueued();
                return;
            } else {
                // Past the end, the index returns to 0 and the queue is emptied. With three items,
                // finishing index 2 gives 3, which is not below 3, so playback stops here.
                audioAppManager.currentIndex = 0;
                queue.clear();
                return;
            }
      }
   }
}
