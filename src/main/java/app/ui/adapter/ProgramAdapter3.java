/*
 * Shows workout programs in one of two layouts, fixed by viewType at construction. Mode 0 shows
 * progress rows with days left; any other value shows goal rows with a percent, a length or level,
 * and an image. Both read each program's progress from progressStore by id. In mode 0, l creates
 * context and progressStore itself; in other modes it sets neither, so both must be assigned
 * before j runs. programs must hold only ProgramObject entries.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.a0_2;

import app.broadcast.receivers.StringUtils;
import helper.AdsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;

import v1.A_2;
import v1.Z_2;

public final class ProgramAdapter3 extends A_2
{
    public final int viewType;
    public Context context;
    public AdsHelper progressStore;
    public ArrayList programs;
    public Object cachedObject;

    public ProgramAdapter3(int type) {
        this.viewType = type;
    }


    @Override
    public final int b() {
        switch (viewType) {
            case 0:
                return this.programs.size();
            default:
                return this.programs.size();
        }
    }
    @Override
    public final void j(final Z_2 recyclerHolder, final int n) {
        String s;
        switch (viewType) {
            case 0:
                final ProgramProgressHolder programProgressHolder = (ProgramProgressHolder)recyclerHolder;
                final ProgramObject programObject = (ProgramObject) programs.get(n);
                // Days left is total minus stored progress: total 28 with progress 10 shows 18
                // after the localized label.
                final int progress = this.progressStore.getProgress(programObject.id);
                programProgressHolder.nameText.setText(programObject.name);
                programProgressHolder.progressBar.setMax(programObject.total);
                programProgressHolder.progressBar.setProgress(progress);
                s = this.context.getString(R.string.txt_day_left) + ": " + (programObject.total - progress);
                programProgressHolder.countText.setText(s);
                return;
            default:
                final ProgramItemHolder programItemHolder = (ProgramItemHolder)recyclerHolder;
                final ProgramObject programObject2 = (ProgramObject) programs.get(n);
                programItemHolder.label.setText(programObject2.name);
                final int progress2 = this.progressStore.getProgress(programObject2.id);
                programItemHolder.progressBar.setMax(programObject2.total);
                programItemHolder.progressBar.setProgress(progress2);
                // Type 1 programs show percent done from stored progress, so 7 of 28 prints "25%".
                // Weeks are total divided by 7, rounded down.
                if (programObject2.type == 1) {
                    programItemHolder.title.setText(String.format("%.0f", progress2 * 100.0f / (float)programObject2.total) + "%");
                    programItemHolder.subtitle.setText(programObject2.total / 7 + " " + this.context.getString(R.string.weeks));
                    programItemHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Other types show a percent read from preferences under a key that
                    // StringUtils.join builds from the id and the two given strings. A stored
                    // fraction of 0.5 shows "50%", and a missing key shows "0%".
                    programItemHolder.title.setText(String.format("%.0f", this.progressStore.preferences.getFloat(StringUtils.join(programObject2.id, "SAVE_PROGRESS_PERCENT_", "_0"), 0.0f) * 100.0f) + "%");
                    programItemHolder.subtitle.setText("Level " + programObject2.level);
                    programItemHolder.progressBar.setVisibility(View.GONE);
                }
                // Ids below 50 load bundled images from the assets demo folder; higher ids load
                // from a remote address.
                if (programObject2.id < 50) {
                    final RequestBuilder request = Glide.with(this.context).load(Uri.parse("file:///android_asset/demo/" + programObject2.image));
                    ((RequestBuilder) request.optionalFitCenter()).into(programItemHolder.thumbnail);
                }
                else {
                    final RequestBuilder builder = Glide.with(this.context).load(Uri.parse("https://content.example/new_workout/explore/" + programObject2.image));
                    final Uri errorUri = Uri.parse("file:///android_asset/explore/error.jpg");
                    RequestBuilder request;
                    if (errorUri == null) {
                        request = builder.error((RequestBuilder) null);
                    } else {
                        // If the remote load fails, a cloned request with the same options loads
                        // the bundled error.jpg from assets, with its own error and thumbnail
                        // cleared.
                        request = builder.error(builder.clone().error((RequestBuilder) null).thumbnail((RequestBuilder) null).load(errorUri));
                    }
                    ((RequestBuilder) request.optionalFitCenter()).into(programItemHolder.thumbnail);
                }
                // The row's click listener gets this adapter, the program and 1.
                programItemHolder.a.setOnClickListener((View.OnClickListener)new SelectionClickListener(this, programObject2, 1));
        }
    }

    @Override
    public final Z_2 l(final ViewGroup viewGroup, int n) {
        switch (viewType) {
            case 0:
                this.context = viewGroup.getContext();
                // Mode 0 sets context and makes a new AdsHelper for every row it builds, so j in
                // that mode works without outside setup.
                this.progressStore = new AdsHelper(this.context);
                // Inflating with a null parent means the root's layout params from XML are not
                // applied.
                return new ProgramProgressHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_workout_item_layout, (ViewGroup)null));
            default:
                // Other modes only inflate and look up views, leaving context and progressStore as
                // they are.
                final View inflate = a0_2.f(viewGroup, R.layout.row_program_goal, viewGroup, false);
                final ProgramItemHolder programItemHolder = new ProgramItemHolder(inflate);
                programItemHolder.label = (TextView)inflate.findViewById(R.id.txt_program_label);
                programItemHolder.title = (TextView)inflate.findViewById(R.id.txt_program_title);
                programItemHolder.subtitle = (TextView)inflate.findViewById(R.id.txt_program_subtitle);
                programItemHolder.thumbnail = (ImageView)inflate.findViewById(R.id.img_program);
                programItemHolder.progressBar = (ProgressBar)inflate.findViewById(R.id.progressBar);
                return programItemHolder;
        }
    }
}
