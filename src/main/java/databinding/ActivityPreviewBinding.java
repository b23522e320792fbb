/*
 * Looks up the day preview's views under a root that is already inflated, one findViewById per
 * field, so later code reads fields instead of searching the tree again. getRoot returns that same
 * root.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.R;

/**
 * View binding of the day preview (PreviewActivity, layout activity_preview).
 */
public final class ActivityPreviewBinding {
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final TextView dayText;
    public final TextView countText;
    public final TextView kcalText;
    public final RadioGroup difficultyGroup;
    public final RecyclerView recyclerView;
    public final Button startButton;
    public final Button restartButton;
    public final Button rescheduleButton;
    public final FrameLayout downloadContainer;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Each lookup returns null when the id is absent under this root. Each assignment casts to the
     * field's type, so a view of the wrong type throws ClassCastException here rather than later.
     */
    public ActivityPreviewBinding(RelativeLayout root) {
        this.rootView = root;
        // The field is the AndroidX Toolbar, so the layout must declare that class for the cast to
        // hold.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.dayText = root.findViewById(R.id.txt_day_name);
        this.countText = root.findViewById(R.id.txt_exercise_count);
        this.kcalText = root.findViewById(R.id.txt_kcal);
        this.difficultyGroup = root.findViewById(R.id.rg_difficulty);
        this.recyclerView = root.findViewById(R.id.rc_preview);
        this.startButton = root.findViewById(R.id.btnStart);
        this.restartButton = root.findViewById(R.id.txt_restart);
        this.rescheduleButton = root.findViewById(R.id.btn_reschedule);
        this.downloadContainer = root.findViewById(R.id.fl_download);
        this.progressBar = root.findViewById(R.id.pb_download);
        this.statusText = root.findViewById(R.id.txt_download_status);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
