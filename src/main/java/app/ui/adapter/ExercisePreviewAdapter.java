/*
 * Binds the exercises of an ExerciseSet to preview rows. Each row looks up its RoutineExercise by
 * position and the matching Exercise by actionId. In showImages mode a row shows only a
 * placeholder image and a numbered name. Otherwise it shows the exercise name, its duration or
 * repeat count, and a rounded thumbnail loaded with Glide. When showControls is set, it also shows
 * the drag handle and remove button. Both flags start false and are read only while binding, so a
 * change appears once rows are bound again.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import helper.AdsHelper;
import app.workout.ExerciseSet;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import v1.Z_2;

public final class ExercisePreviewAdapter extends v1.A_2 {
    public final PreviewActivity activity;
    public final ExerciseSet exerciseSet;
    public final PreviewActivity owner;
    public boolean showImages;
    public boolean showControls;
    public final PreviewActivity host;

    /**
     * activity is the one DragTouchListener reads for its ItemTouchHelper; owner is passed to
     * AdsHelper.getInstance, whose result is not kept; host is only stored.
     */
    public ExercisePreviewAdapter(PreviewActivity ownerActivity, PreviewActivity previewActivity, PreviewActivity hostActivity, ExerciseSet exerciseSet) {
        this.activity = previewActivity;
        this.exerciseSet = exerciseSet;
        this.showImages = false;
        this.owner = ownerActivity;
        AdsHelper.getInstance(ownerActivity);
        this.showControls = false;
        this.host = hostActivity;
    }

    @Override
    public final int b() {
        return this.exerciseSet.getCount();
    }

    @Override
    public final void j(Z_2 holder, int position) {
        ExerciseHolder exerciseHolder = (ExerciseHolder) holder;
        WorkoutRoutine.RoutineExercise routineExercise = this.exerciseSet.getExercise(position);
        // Resolved before the mode check even though only the detailed branch reads it.
        Exercise action = this.exerciseSet.getAction(routineExercise.actionId);
        if (this.showImages) {
            Integer placeholderRes = R.drawable.ic_exercise_placeholder;
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(exerciseHolder.a).as(Drawable.class);
            requestBuilder.load(placeholderRes).into(exerciseHolder.thumbnail);
            StringBuilder sb2 = new StringBuilder("Exercise ");
            // Numbering is 1-based: position 0 reads "Exercise 1".
            sb2.append(position + 1);
            exerciseHolder.nameText.setText(sb2.toString());
        } else {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30));
            exerciseHolder.nameText.setText(action.name);
            String detail = "";
            // Types containing "s" split time into minutes and seconds, e.g. 95 gives 01:35 and
            // 6000 gives 100:00; any other type shows a count, e.g. 12 gives x12.
            if (action.type.contains("s")) {
                int time = routineExercise.time;
                detail = String.format("%02d:%02d", Integer.valueOf(time / 60), Integer.valueOf(time % 60));
            } else {
                StringBuilder sb3 = new StringBuilder("x");
                sb3.append(routineExercise.time);
                detail = sb3.toString();
            }
            exerciseHolder.detailText.setText(detail);
            // The thumbnail is the bundled asset named by action.video plus ".jpg".
            com.bumptech.glide.Glide.with(exerciseHolder.a).load(Uri.parse("file:///android_asset/exercises/" + action.video + ".jpg")).apply(options).into(exerciseHolder.thumbnail);

            // Set on every detailed bind, even when the handle is hidden below; a touch-down on it
            // starts a drag of this holder.
            exerciseHolder.handle.setOnTouchListener(new DragTouchListener(this, exerciseHolder));
            if (this.showControls) {
                exerciseHolder.handle.setVisibility(View.VISIBLE);
                exerciseHolder.removeButton.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden controls take no space in the row.
                exerciseHolder.handle.setVisibility(View.GONE);
                exerciseHolder.removeButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final Z_2 l(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the layout root's XML layout parameters are not applied.
        return new ExerciseHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_preview_item, null));
    }

    /** Redraws every row after the day's exercises changed (e.g. another difficulty was picked). */
    public final void refresh() {
        e();
    }
}
