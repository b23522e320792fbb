/*
 * Row holder for the exercise preview list. It looks up its thumbnail, drag handle, remove button
 * and two text views once, at construction. It also attaches click listeners to the action,
 * show-exercise and delete buttons. The adapter reference ties the row to the
 * ExercisePreviewAdapter that created it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ActionClickListener;
import app.dialog.DraggableViewHolder;

import com.talnotec.homeworkouts.R;

import v1.Z_2;

public final class ExerciseHolder extends Z_2 implements DraggableViewHolder {
    public final ExercisePreviewAdapter adapter;
    public final ImageView thumbnail;
    public final ImageView handle;
    public final ImageView removeButton;
    public final TextView nameText;
    public final TextView detailText;
    public final View actionView;

    public ExerciseHolder(ExercisePreviewAdapter exercisePreviewAdapter, View view) {
        super(view);
        this.adapter = exercisePreviewAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.exercise_thumbnail);
        this.handle = (ImageView) view.findViewById(R.id.move_button);
        this.removeButton = (ImageView) view.findViewById(R.id.delete_button);
        ImageView imageView = (ImageView) view.findViewById(R.id.show_exercise_button);
        this.nameText = (TextView) view.findViewById(R.id.action_name);
        this.detailText = (TextView) view.findViewById(R.id.action_detail);
        this.actionView = view.findViewById(R.id.action_button);
        // Each button gets its own ActionClickListener instance, all built with this holder and
        // the same 5.
        view.findViewById(R.id.action_button).setOnClickListener(new ActionClickListener(this, 5));
        view.findViewById(R.id.show_exercise_button).setOnClickListener(new ActionClickListener(this, 5));
        view.findViewById(R.id.delete_button).setOnClickListener(new ActionClickListener(this, 5));
    }
}
