/*
 * Counts down the intro before an exercise on the fragment's hintText. Each new whole second above
 * 0 is shown with a drop-in animation, which FadeOutListener follows with a fade, and is announced
 * through the WorkoutActivity. When the timer ends, the hint is hidden and a CallbackTask is
 * posted on a new Handler 2500 ms later.
 */
package app.ui.content;

import app.broadcast.receivers.CallbackTask;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

public final class IntroCountDownTimer extends CountDownTimer {
   public final ReadyWorkoutFragment fragment;

   public IntroCountDownTimer(ReadyWorkoutFragment readyWorkoutFragment) {
      // 3800 ms with 10 ms ticks makes the whole seconds fall from 3 to 0, so 3, 2 and 1 each get
      // shown.
      super(3800L, 10L);
      this.fragment = readyWorkoutFragment;
   }

   @Override // android.os.CountDownTimer
   public final void onFinish() {
      ReadyWorkoutFragment readyWorkoutFragment = this.fragment;
      readyWorkoutFragment.binding.hintText.setVisibility(View.INVISIBLE);
      // Exercise types containing "s" use phrase 4 and all others use phrase 3, so phrases must
      // hold at least five entries.
      String str = readyWorkoutFragment.exercise.type.contains("s") ? readyWorkoutFragment.phrases.get(4) : readyWorkoutFragment.phrases.get(3);
      if (readyWorkoutFragment.listener != null) {
         String.format(str, readyWorkoutFragment.exercise.name, Integer.valueOf(readyWorkoutFragment.actionObject.time));
      }
      readyWorkoutFragment.handler = new Handler();
      CallbackTask callbackTask = new CallbackTask(this, 18);
      readyWorkoutFragment.tickRunnable = callbackTask;
      readyWorkoutFragment.handler.postDelayed(callbackTask, 2500L);
   }

   @Override // android.os.CountDownTimer
   public final void onTick(long j) {
      ReadyWorkoutFragment readyWorkoutFragment = this.fragment;
      // Ticks arrive every 10 ms, so this guard lets only the first tick of each new whole second
      // through. For example, j = 2995 gives 2, and the later ticks down to 2000 are ignored.
      if (readyWorkoutFragment.videoPosition != (int) (j / 1000L)) {
         try {
            int i = (int) j / 1000;
            readyWorkoutFragment.videoPosition = i;
            if (i > 0) {
               readyWorkoutFragment.binding.hintText.setText("" + readyWorkoutFragment.videoPosition);
               // The number slides from 200 px above its place to 100 px below it over 450 ms; the
               // 250 ms fade starts when this slide ends.
               TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
               translateAnimation.setDuration(450);
               AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
               alphaAnimation.setDuration(250);
               translateAnimation.setAnimationListener(new FadeOutListener(this, alphaAnimation));
               readyWorkoutFragment.binding.hintText.clearAnimation();
               readyWorkoutFragment.binding.hintText.startAnimation(translateAnimation);
               ReportBinding reportBinding = readyWorkoutFragment.listener;
               if (reportBinding != null) {
                   ((WorkoutActivity) reportBinding).announceCount(readyWorkoutFragment.videoPosition);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
