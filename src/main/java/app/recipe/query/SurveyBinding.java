/*
 * Holds the survey layout's root, Done button and answer group as final fields, set once by the
 * constructor in that argument order.
 */
package app.recipe.query;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

/** Views of fragment_program_survey: the Done button and the answers. */
public final class SurveyBinding {
    public final RelativeLayout root;
    public final Button button;
    public final RadioGroup radioGroup;

    public SurveyBinding(RelativeLayout root, Button button, RadioGroup radioGroup) {
        this.root = root;
        this.button = button;
        this.radioGroup = radioGroup;
    }
}
