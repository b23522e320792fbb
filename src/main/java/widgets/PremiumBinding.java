/*
 * A plain holder for the views of the premium screen, filled once by the constructor and never
 * changed after, since every field is final. The root keeps its RelativeLayout type, but every
 * other field is stored as Object. A reader therefore casts each one back to the type the
 * constructor took, such as Button for premiumButton or PremiumHeaderBinding for header.
 */
package widgets;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import headers.PremiumHeaderBinding;

/**
 * Views of activity_premium: the buy button, the header, the fab, the banner, the progress bar,
 * the toolbar back text and the progress text.
 */
public final class PremiumBinding {
    public final RelativeLayout root;
    public final Object premiumButton;
    public final Object header;
    public final Object fab;
    public final Object bannerImage;
    public final Object progressBar;
    public final Object backButton;
    public final Object processText;

    /**
     * The arguments come in the same order as the fields they fill.
     */
    public PremiumBinding(RelativeLayout root, Button premiumButton, PremiumHeaderBinding header, FloatingActionButton fab, ImageView bannerImage, ProgressBar progressBar, TextView backButton, TextView processText) {
        this.root = root;
        this.premiumButton = premiumButton;
        this.header = header;
        this.fab = fab;
        this.bannerImage = bannerImage;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.processText = processText;
    }
}
