/*
 * Holds the views of one program row so an adapter can fill them. The constructor passes the row
 * to BaseAdHolder, then looks up nine views by id into final fields that are set once.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;

/**
 * One program row of the home list (HomeAdapter, layout item_program): name, description, level,
 * focus, weeks with a progress bar, premium badge, picture and start button.
 */
public final class ProgramDetailHolder extends BaseAdHolder {
    public final TextView nameText;
    public final TextView bodyText;
    public final TextView levelText;
    public final TextView focusText;
    public final TextView countText;
    public final ProgressBar progressBar;
    public final View premiumBadge;
    public final ImageView thumbnail;
    public final View startButton;

    /**
     * Each view is looked up once per inflated row, so binding reuses the fields instead of
     * searching the tree each time. findViewById gives null for an id absent from the layout, and
     * a view of another class fails here with ClassCastException.
     */
    public ProgramDetailHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.txt_program_name);
        bodyText = itemView.findViewById(R.id.txt_program_body);
        levelText = itemView.findViewById(R.id.txt_program_level);
        focusText = itemView.findViewById(R.id.txt_program_focus);
        countText = itemView.findViewById(R.id.txt_program_weeks);
        progressBar = itemView.findViewById(R.id.program_progress);
        premiumBadge = itemView.findViewById(R.id.img_premium_badge);
        thumbnail = itemView.findViewById(R.id.img_program_thumb);
        startButton = itemView.findViewById(R.id.btn_program_start);
    }
}
