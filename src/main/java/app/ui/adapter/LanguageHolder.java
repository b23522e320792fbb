/*
 * Holds one language row's name text, flag image and check image, all set by LanguageAdapter after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.Z_2;

public final class LanguageHolder extends Z_2
{
    public ImageView checkIcon;
    public ImageView flagIcon;
    public TextView languageName;

    public LanguageHolder(final View view) {
        super(view);
    }
}
