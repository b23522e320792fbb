package app.fitness.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a cloud backup write; kinds 0 to 2 are the app's write-failure logs that
 * CallbackHandler.onFailure holds (progress, diet progress, history).
 */
public final class WriteFailureListener implements OnFailureListener {
    public final int kind;

    public WriteFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                Log.d("HAHA", "write progress fail!" + e);
                return;
            case 1:
                Log.d("HAHA", "write diet progress fail!" + e);
                return;
            default:
                Log.d("HAHA", "write history fail!" + e);
                return;
        }
    }
}
