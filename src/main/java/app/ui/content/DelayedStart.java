/*
 * Runnable that CompletionListener posts 1500 ms after a counted repetition to start the
 * fragment's video view again. Every type value, including the default branch, makes that same
 * start call, so the type does not change the outcome.
 */
package app.ui.content;

public final class DelayedStart implements Runnable {
   public final int type;
   public final ReadyWorkoutFragment fragment;

   public DelayedStart(ReadyWorkoutFragment readyWorkoutFragment, int i) {
      this.type = i;
      this.fragment = readyWorkoutFragment;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.type) {
         case 0:
            this.fragment.binding.videoView.start();
            return;
         case 1:
            this.fragment.binding.videoView.start();
            return;
         case 2:
            this.fragment.binding.videoView.start();
            return;
         default:
            this.fragment.binding.videoView.start();
            return;
      }
   }
}
