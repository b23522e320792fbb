/*
 * Drives three countdowns with one CountDownTimer subclass, and the constructor used fixes the
 * type and the fragment cast. Type 0 ticks every 10 ms, writes mm:ss and elapsed milliseconds to a
 * ReadyWorkoutFragment, and reports progress and the count to the WorkoutActivity. Type 1 ticks
 * each second, shows the seconds left on an ArcProgress and may voice the last ones. Type 2 runs
 * 10 s in 1 s steps, showing a changing message and then a falling progress bar.
 */
package app.ui.content;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.reschedule.RescheduleProcessingFragment;
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

import androidx.fragment.app.Fragment;

// Type 0 times an exercise, type 1 a rest, type 2 the reschedule progress screen.
public final class WorkoutCountDownTimer extends CountDownTimer {
   public final int type;
   public final Fragment fragment;

   /**
    * Exercise timer: j is the duration in ms, and the 10 ms interval gives the millisecond
    * progress bar fine steps.
    */
   public WorkoutCountDownTimer(ReadyWorkoutFragment readyWorkoutFragment, long j) {
      super(j, 10L);
      this.type = 0;
      this.fragment = readyWorkoutFragment;
   }

   @Override // android.os.CountDownTimer
   public final void onFinish() {
      switch (this.type) {
         case 0:
            ReadyWorkoutFragment readyWorkoutFragment = (ReadyWorkoutFragment) this.fragment;
            // onTick never receives j = 0, so the stored seconds, text and bar are forced to their
            // end values here.
            readyWorkoutFragment.remainingSeconds = 0;
            readyWorkoutFragment.binding.countText.setText("00:00");
            // The bar counts milliseconds, so its full value is totalSeconds * 1000, for example
            // 30000 for 30 s.
            readyWorkoutFragment.binding.progressBar.setProgress(readyWorkoutFragment.totalSeconds * 1000);
            ReportBinding reportBinding = readyWorkoutFragment.listener;
            if (reportBinding != null) {
                ((WorkoutActivity) reportBinding).onExerciseFinished();
                return;
            }
            return;
         case 1:
            // Rest end: the arc is emptied, and the activity, if set, shows the ready screen.
            RestFragment restTimerFragment = (RestFragment) this.fragment;
            ((ArcProgress) restTimerFragment.binding.progressView).setProgress(0);
            RestFragmentListener restFragmentListener = restTimerFragment.listener;
            if (restFragmentListener != null) {
                ((WorkoutActivity) restFragmentListener).showReadyScreen();
                return;
            }
            return;
         default:
            ((RescheduleProcessingFragment) this.fragment).views.progressBar.setProgress(6);
            return;
      }
   }

   @Override // android.os.CountDownTimer
   public final void onTick(long j) {
      Fragment fragment = this.fragment;
      switch (this.type) {
         case 0:
            ReadyWorkoutFragment readyWorkoutFragment = (ReadyWorkoutFragment) fragment;
            // The text and reports change only on a new whole second, so with 10 ms ticks most
            // ticks skip this block.
            if (readyWorkoutFragment.remainingSeconds != ((int) j) / 1000) {
               readyWorkoutFragment.remainingSeconds = (int) j / 1000;
               // Hours are dropped by % 3600: 75 remaining seconds gives 1 minute and 15 seconds,
               // shown as 01:15.
               int minutes = (readyWorkoutFragment.remainingSeconds % 3600) / 60;
               String format = String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(readyWorkoutFragment.remainingSeconds % 60));
               readyWorkoutFragment.binding.countText.setText(format);
               // Elapsed fraction: a total of 30 with 20 remaining gives 10/30, about 0.33.
               float f = ((float) (readyWorkoutFragment.totalSeconds - readyWorkoutFragment.remainingSeconds)) / ((float) readyWorkoutFragment.totalSeconds);
               ReportBinding reportBinding = readyWorkoutFragment.listener;
               if (reportBinding != null) {
                   ((WorkoutActivity) reportBinding).updateProgress(f);
                   ((WorkoutActivity) readyWorkoutFragment.listener).announceCount(readyWorkoutFragment.remainingSeconds);
               }
            }
            // The bar advances on every tick by the elapsed milliseconds: a total of 30 with j =
            // 12345 gives 30000 - 12345 = 17655.
            readyWorkoutFragment.binding.progressBar.setProgress((int) ((((long) (readyWorkoutFragment.totalSeconds * 1000)) - j) / 1));
            return;
         case 1:
            RestFragment restTimerFragment = (RestFragment) fragment;
            // The arc shows the seconds left and updates only when that whole-second value
            // changes.
            if (restTimerFragment.remainingSeconds != ((int) (j / 1000))) {
               int i = (int) (j / 1000);
               restTimerFragment.remainingSeconds = i;
               ((ArcProgress) restTimerFragment.binding.progressView).setProgress(i);
               RestFragmentListener restFragmentListener = restTimerFragment.listener;
               if (restFragmentListener != null) {
                  int i2 = restTimerFragment.remainingSeconds;
                  WorkoutActivity workoutActivity = (WorkoutActivity) restFragmentListener;
                  try {
                     // Any rest tick that reaches the activity marks it as not exercising, even
                     // when nothing is spoken.
                     workoutActivity.isExercising = false;
                     // Only the last three seconds are spoken.
                     if (!workoutActivity.prefs.isVoiceEnabled() || i2 <= 0 || i2 >= 4) {
                        return;
                     }
                     workoutActivity.voiceHelper.enqueue("" + i2);
                     return;
                  } catch (Exception e) {
                     e.printStackTrace();
                     return;
                  }
               }
               return;
            }
            return;
         default:
            RescheduleProcessingFragment rescheduleProcessingFragment = (RescheduleProcessingFragment) fragment;
            // progress rises by one per tick. Ticks 1 to 4 show the image and a message ending in
            // the counter; from tick 5 on, the message is hidden and the bar shows 10 - progress,
            // for example 5 at tick 5 and 4 at tick 6.
            int i3 = rescheduleProcessingFragment.progress + 1;
            rescheduleProcessingFragment.progress = i3;
            if (i3 > 4) {
               rescheduleProcessingFragment.views.imageView.setVisibility(View.GONE);
               rescheduleProcessingFragment.views.messageText.setVisibility(View.GONE);
               rescheduleProcessingFragment.views.progressBar.setVisibility(View.VISIBLE);
               rescheduleProcessingFragment.views.progressBar.setProgress(10 - rescheduleProcessingFragment.progress);
               rescheduleProcessingFragment.views.statusText.setVisibility(View.VISIBLE);
               return;
            }
            rescheduleProcessingFragment.views.imageView.setVisibility(View.VISIBLE);
            rescheduleProcessingFragment.views.messageText.setVisibility(View.VISIBLE);
            // The bold part comes from R.string.title_creating and the colored part from titleIds
            // indexed by the fragment's type, so type must be a valid index into titleIds.
            rescheduleProcessingFragment.views.messageText.setText(Html.fromHtml("<b>" + rescheduleProcessingFragment.D(R.string.title_creating) + "</b> <font color='#ff4081'>" + rescheduleProcessingFragment.D(rescheduleProcessingFragment.titleIds[rescheduleProcessingFragment.type]) + " " + rescheduleProcessingFragment.progress + "...</font>"));
            rescheduleProcessingFragment.views.messageText.startAnimation(AnimationUtils.loadAnimation(rescheduleProcessingFragment.e0(), R.anim.translate_to_right));
            return;
      }
   }

   public WorkoutCountDownTimer(RescheduleProcessingFragment rescheduleProcessingFragment) {
      // Reschedule screen: 10 s at 1 s intervals.
      super(10000L, 1000L);
      this.type = 2;
      this.fragment = rescheduleProcessingFragment;
   }

   public WorkoutCountDownTimer(RestFragment restTimerFragment, long j) {
      // Rest timer: j ms with 1 s ticks.
      super(j, 1000L);
      this.type = 1;
      this.fragment = restTimerFragment;
   }
}
