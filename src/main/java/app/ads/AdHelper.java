/*
 * Stores the sheet's root layout, its close and sign-in controls and an int kind; it has no
 * behaviour, so clicks are wired by whoever builds it.
 */
package app.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_preview_header (the sign-in sheet): close button and sign-in button.
 */
public final class AdHelper {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView signInButton;
    public final int kind;

    public AdHelper(ConstraintLayout root, ImageView closeButton, TextView signInButton, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.signInButton = signInButton;
        this.kind = kind;
    }
}
