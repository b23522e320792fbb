/*
 * Holds the week screen's root layout and six of its views as final fields, set once by the
 * constructor so callers read them without looking views up again.
 */
package layouts;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import databinding.WeekListBinding;

/**
 * View binding of the week screen (WeekActivity): the root and the views the screen reads.
 */
public final class ActivityWeekListBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final Button startButton;
    /**
     * Typed as WeekListBinding rather than a view, so the list's own views are reached through its
     * fields.
     */
    public final WeekListBinding weekList;
    public final ImageView headerImage;
    public final ProgressBar progressBar;
    public final TextView daysLeftText;

    public ActivityWeekListBinding(RelativeLayout root, AdView adView, Button startButton, WeekListBinding weekList, ImageView headerImage, ProgressBar progressBar, TextView daysLeftText) {
        this.root = root;
        this.adView = adView;
        this.startButton = startButton;
        this.weekList = weekList;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.daysLeftText = daysLeftText;
    }
}
