/*
 * Reacts to a new speed-picker index by storing speedValues[newValue] as the owner's currentSpeed.
 * It then restarts the preview from the same videoUri with a fresh PlaybackSpeedListener, which
 * applies that speed once the video prepares. Both branches do the same; DialogShowListener builds
 * this with variant 1, which takes the default branch.
 */
package app.dialog;

import android.net.Uri;
import android.os.Build;
import android.widget.NumberPicker;
import android.widget.VideoView;

import media.VideoUtils;

public final class SpeedPickerListener implements NumberPicker.OnValueChangeListener {
    public final int variant;
    public final SpeedPickerDialog owner;

    public SpeedPickerListener(SpeedPickerDialog speedPickerDialog, int i) {
        this.variant = i;
        this.owner = speedPickerDialog;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.variant) {
            case 0:
                this.owner.currentSpeed = this.owner.speedValues[newValue];
                ((VideoView) this.owner.binding.fifth).setVideoURI(Uri.parse(this.owner.videoUri));
                ((VideoView) this.owner.binding.fifth).setOnPreparedListener(new PlaybackSpeedListener(this.owner, 1));
                if (Build.VERSION.SDK_INT >= 26) {
                    VideoUtils.configure((VideoView) this.owner.binding.fifth);
                }
                ((VideoView) this.owner.binding.fifth).start();
                return;
            default:
                // newValue indexes speedValues while the picker's maximum is speedLabels.length -
                // 1; with speedValues {0.5, 1.0, 1.5}, choosing index 2 replays the video at 1.5.
                this.owner.currentSpeed = this.owner.speedValues[newValue];
                ((VideoView) this.owner.binding.fifth).setVideoURI(Uri.parse(this.owner.videoUri));
                ((VideoView) this.owner.binding.fifth).setOnPreparedListener(new PlaybackSpeedListener(this.owner, 2));
                if (Build.VERSION.SDK_INT >= 26) {
                    VideoUtils.configure((VideoView) this.owner.binding.fifth);
                }
                ((VideoView) this.owner.binding.fifth).start();
                return;
        }
    }
}
