package app.recipe.query;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the small input dialogs: root, then three views. Kind 19 is dialog_feedback
 * (submit button, feedback text, rating bar); kind 20 is dialog_my_workout_reps_layout (cancel, OK,
 * number picker). textInput and valueView name the third and fourth view.
 */
public final class DialogBinding {
    public final LinearLayout first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View textInput;
    public final View valueView;
    public final int kind;

    public DialogBinding(LinearLayout root, View second, View third, View fourth, int kind) {
        this.first = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.textInput = third;
        this.valueView = fourth;
        this.kind = kind;
    }
}
