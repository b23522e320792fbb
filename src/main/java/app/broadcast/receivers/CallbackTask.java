package app.broadcast.receivers;

import android.os.Handler;

import app.ads.AudioAppManager;
import app.ui.content.IntroCountDownTimer;

/**
 * One Runnable class serving several posted tasks, told apart by kind:
 * 18 ends the ready screen's intro (target IntroCountDownTimer): the exercise phase starts;
 * 21 is the workout's voice-queue task (target AudioAppManager): it plays what is queued and runs
 * again 500 ms later, until the screen removes it from the manager's handler.
 * The kinds built with only a kind and a target set afterwards (4, 5) have no work here.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public Object target;

    public CallbackTask(int kind) {
        this.kind = kind;
    }

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((IntroCountDownTimer) target).fragment.updateVideoForMode();
                return;
            case 21:
                AudioAppManager manager = (AudioAppManager) target;
                manager.playQueued();
                ((Handler) manager.cache).postDelayed(this, 500L);
                return;
            default:
                return;
        }
    }
}
