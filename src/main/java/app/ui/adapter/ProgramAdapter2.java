/*
 * Two adapters in one, chosen by constructor. Mode 0 (no-argument constructor, fields set
 * afterwards) shows a program's weeks, one row per seven days of dayCount. Each row styles its day
 * circles and connecting lines as done, current or upcoming relative to currentDay, a zero-based
 * day index. Mode 1 lists ProgramObject cards and reuses the same fields for other types, so every
 * cast is valid only in its own mode. Both modes capture context in l and read it in j.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fitness.callbacks.DispatchClickListener;
import app.ui.content.MultiTypeAdapter;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreFragment;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;

import v1.Z_2;

public final class ProgramAdapter2 extends v1.A_2 {
    public final int mode;
    /**
     * Mode 0: zero-based index of the current day; mode 1: a background resource, applied only
     * when positive.
     */
    public int currentDay;
    /**
     * Mode 0: int[] of day text view ids; mode 1: ArrayList of ProgramObject.
     */
    public Object items;
    public Context context;
    /**
     * Mode 1 only: the MultiTypeAdapter passed in; not read in the shown code.
     */
    public Object program;
    /**
     * Mode 0: total days of the program; mode 1: the layout resource for each card.
     */
    public int dayCount;
    /**
     * Mode 0: int[] of connecting-line view ids, paired by index with items; mode 1: the
     * ExploreFragment.
     */
    public Object viewIds;

    public ProgramAdapter2() {
        // Mode 0 callers must set items, viewIds, dayCount and currentDay before the list is
        // bound.
        this.mode = 0;
    }

    public ProgramAdapter2(MultiTypeAdapter multiTypeAdapter, ArrayList arrayList, ExploreFragment exploreFragment, int layoutRes, int backgroundRes) {
        this.mode = 1;
        this.program = multiTypeAdapter;
        this.items = arrayList;
        this.viewIds = exploreFragment;
        this.dayCount = layoutRes;
        this.currentDay = backgroundRes;
    }

    @Override
    public final int b() {
        switch (this.mode) {
            case 0:
                int days = this.dayCount;
                // Weeks are rounded up: 7 days give 1, 10 days give 2, 0 days give 0.
                return (days % 7 == 0 ? 0 : 1) + (days / 7);
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void j(Z_2 holder, int position) {
        switch (this.mode) {
            case 0:
                ControlHolder controlHolder = (ControlHolder) holder;
                // A position of -1 binds nothing.
                if (position != -1) {
                    int weekStart = position * 7;
                    // A week opens once its first day, weekStart + 1, is at or before the current
                    // day, currentDay + 1. With currentDay 8 (day 9), row 1 (day 8) is open and
                    // row 2 (day 15) is locked.
                    if (weekStart + 1 <= this.currentDay + 1) {
                        controlHolder.actionIcon.setImageResource(R.drawable.ic_week_open);
                        controlHolder.container.setBackgroundColor(this.context.getResources().getColor(R.color.week_line_done));
                    } else {
                        controlHolder.actionIcon.setImageResource(R.drawable.ic_week_locked);
                        controlHolder.container.setBackgroundColor(this.context.getResources().getColor(R.color.week_line_pending));
                    }
                    // Stops at the shorter id array, so extra ids in the longer one are ignored.
                    for (int index = 0; index < ((int[]) this.items).length && index < ((int[]) this.viewIds).length; index++) {
                        // Days are 1-based: row 1, index 0 is day 8.
                        int day = weekStart + index + 1;
                        int textId = ((int[]) this.items)[index];
                        View itemView = controlHolder.a;
                        TextView textView = (TextView) itemView.findViewById(textId);
                        View lineView = itemView.findViewById(((int[]) this.viewIds)[index]);
                        // Days before the current one get the done icon with their text cleared;
                        // the current day and later ones keep the text they already hold.
                        if (day < this.currentDay + 1) {
                            textView.setText("");
                            textView.setBackgroundResource(R.drawable.ic_day_done);
                            lineView.setBackgroundColor(this.context.getResources().getColor(R.color.week_line_done));
                        } else if (day == this.currentDay + 1) {
                            textView.setBackgroundResource(R.drawable.ic_day_current);
                            lineView.setBackgroundColor(this.context.getResources().getColor(R.color.week_line_pending));
                        } else {
                            textView.setBackgroundResource(R.drawable.ic_day_next);
                            lineView.setBackgroundColor(this.context.getResources().getColor(R.color.week_line_pending));
                        }
                        // Hides the cells after the last day of the program, in the final week.
                        if (day > this.dayCount) {
                            textView.setVisibility(View.INVISIBLE);
                            lineView.setVisibility(View.INVISIBLE);
                        }
                        // On the program's last day, a week that ends early also hides its line
                        // and trailing view; the container is hidden in both cases.
                        if (day == this.dayCount) {
                            if (this.dayCount % 7 != 0) {
                                lineView.setVisibility(View.INVISIBLE);
                                controlHolder.trailingView.setVisibility(View.INVISIBLE);
                            }
                            controlHolder.container.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Week labels are 1-based: row 0 reads the week string followed by " 1".
                    controlHolder.title.setText(this.context.getString(R.string.week) + " " + (position + 1));
                    return;
                }
                return;
            default:
                com.talnotec.homeworkouts.activity.ui.explore.ProgramViewHolder programViewHolder = (com.talnotec.homeworkouts.activity.ui.explore.ProgramViewHolder) holder;
                ProgramObject programObject = (ProgramObject) ((ArrayList) this.items).get(position);
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                requestOptions.fitCenter();
                programViewHolder.title.setText(programObject.name);
                if (programObject.premium == 0) {
                    programViewHolder.premiumBadge.setVisibility(View.INVISIBLE);
                } else {
                    programViewHolder.premiumBadge.setVisibility(View.INVISIBLE);
                }
                TextView durationView = programViewHolder.durationText;
                // The duration and subtitle views may be absent from the card layout given as
                // dayCount, hence the null checks.
                if (durationView != null) {
                    durationView.setText(programObject.total + " minutes - Level " + programObject.level);
                }
                TextView subtitleView = programViewHolder.subtitle;
                if (subtitleView != null) {
                    subtitleView.setText(programObject.description);
                }
                View view = programViewHolder.backgroundView;
                if (view != null) {
                    int backgroundRes = this.currentDay;
                    // Zero or less keeps the layout's own background.
                    if (backgroundRes > 0) {
                        view.setBackgroundResource(backgroundRes);
                    }
                }
                // The remote image path ends in programObject.image.
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this.context).load(Uri.parse("https://images.example/new_workout/explore/" + programObject.image));
                Uri parse = Uri.parse("file:///android_asset/explore/error.jpg");
                // The fallback is cloned from the main request, keeping its settings, with its own
                // error and thumbnail cleared, and loads the bundled error.jpg when the remote
                // load fails.
                com.bumptech.glide.RequestBuilder<Drawable> request = parse == null ? requestBuilder.error((com.bumptech.glide.RequestBuilder<Drawable>) null) : requestBuilder.error(requestBuilder.clone().error((com.bumptech.glide.RequestBuilder<Drawable>) null).thumbnail((com.bumptech.glide.RequestBuilder<Drawable>) null).load(parse));
                request.apply(requestOptions).into(programViewHolder.image);
                programViewHolder.a.setOnClickListener(new DispatchClickListener(6, this, programObject));
                return;
        }
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Captured here because j reads colors and strings from it, so j relies on l
                // having run first.
                this.context = parent.getContext();
                // Inflated with a null parent, so the row root's XML layout parameters are
                // dropped.
                return new ControlHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_week, (ViewGroup) null));
            default:
                this.context = parent.getContext();
                // In mode 1 dayCount holds a layout resource id.
                int layoutRes = this.dayCount;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new com.talnotec.homeworkouts.activity.ui.explore.ProgramViewHolder(inflater.inflate(layoutRes, parent, false));
        }
    }
}
