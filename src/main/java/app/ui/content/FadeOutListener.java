/*
 * Chains a second animation after the first: when the translate animation it is attached to ends,
 * it starts the stored alpha animation on the fragment's hintText.
 */
package app.ui.content;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

// Fades the countdown number out once its drop-in animation ends.
public final class FadeOutListener implements Animation.AnimationListener {
   public final AlphaAnimation fadeOut;
   public final IntroCountDownTimer timer;

   public FadeOutListener(IntroCountDownTimer introCountDownTimer, AlphaAnimation alphaAnimation) {
      this.timer = introCountDownTimer;
      this.fadeOut = alphaAnimation;
   }

   @Override // android.view.animation.Animation.AnimationListener
   public final void onAnimationEnd(Animation animation) {
      IntroCountDownTimer introCountDownTimer = this.timer;
      // Clearing first drops the finished drop-in, so the fade replaces it instead of overlapping
      // it.
      introCountDownTimer.fragment.binding.hintText.clearAnimation();
      introCountDownTimer.fragment.binding.hintText.startAnimation(this.fadeOut);
      // Fill-after keeps the fade's end alpha of 0 applied, so the number stays hidden after the
      // fade.
      this.fadeOut.setFillAfter(true);
   }

   @Override // android.view.animation.Animation.AnimationListener
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override // android.view.animation.Animation.AnimationListener
   public final void onAnimationStart(Animation animation) {
   }
}
