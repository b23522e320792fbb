package bindings;

import android.widget.Button;
import android.widget.RadioButton;

/**
 * View binding of the "how did it feel" block of the done screen (layout_feel): the five feel
 * options and the button that sends the rating.
 */
public final class LockScreenBinding {
    public final Button actionButton;
    public final RadioButton easyOption;
    public final RadioButton hardOption;
    public final RadioButton normalOption;
    public final RadioButton veryEasyOption;
    public final RadioButton veryHardOption;

    public LockScreenBinding(Button actionButton, RadioButton easyOption, RadioButton hardOption, RadioButton normalOption, RadioButton veryEasyOption, RadioButton veryHardOption) {
        this.actionButton = actionButton;
        this.easyOption = easyOption;
        this.hardOption = hardOption;
        this.normalOption = normalOption;
        this.veryEasyOption = veryEasyOption;
        this.veryHardOption = veryHardOption;
    }
}
