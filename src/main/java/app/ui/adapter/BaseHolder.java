package app.ui.adapter;

import android.view.View;

import com.talnotec.homeworkouts.R;

import v1.Z_2;

/**
 * Base for item holders. It looks up the shared action_button once per view.
 */
public abstract class BaseHolder extends Z_2 implements q7.b_2, p7.d_2 {
    public final View actionButton;
    public final U5.b_2 selectionHelper = new U5.b_2();
    public int index;

    public BaseHolder(View view) {
        super(view);
        this.actionButton = view.findViewById(R.id.action_button);
    }
}
