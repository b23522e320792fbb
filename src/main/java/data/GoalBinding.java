/*
 * Holds the goal screen's views exactly as the caller passes them in; the constructor only stores
 * references and looks nothing up.
 */
package data;

import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

/**
 * Views of activity_set_goal: the save button and the first-day and goal pickers.
 */
public final class GoalBinding {
    public final RelativeLayout root;
    /**
     * Typed Object although the constructor takes a Button, so callers cast it back before use;
     * the two pickers below are held the same way.
     */
    public final Object buttonSave;
    public final Object firstDayPicker;
    public final Object goalPicker;
    public final int kind;

    public GoalBinding(RelativeLayout root, Button buttonSave, NumberPicker firstDayPicker, NumberPicker goalPicker, int kind) {
        this.root = root;
        this.buttonSave = buttonSave;
        this.firstDayPicker = firstDayPicker;
        this.goalPicker = goalPicker;
        this.kind = kind;
    }
}
