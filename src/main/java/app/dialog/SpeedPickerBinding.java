package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.VideoView;

/**
 * View binding of dialog_choose_speed: root, cancel and OK buttons, the speed picker and the preview
 * video, in order as first..fifth. primaryView and valueView are the picker, contentView the video.
 */
public final class SpeedPickerBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View primaryView;
    public final View contentView;
    public final View valueView;

    public SpeedPickerBinding(View root, Button cancelButton, Button okButton, NumberPicker picker, VideoView videoView) {
        this.first = root;
        this.second = cancelButton;
        this.third = okButton;
        this.fourth = picker;
        this.fifth = videoView;
        this.primaryView = picker;
        this.contentView = videoView;
        this.valueView = picker;
    }
}
