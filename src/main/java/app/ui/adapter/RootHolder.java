/*
 * Minimal holder that also keeps its view in rootView.
 */
package app.ui.adapter;

import android.view.View;

import v1.Z_2;

public final class RootHolder extends Z_2 {
    public final View rootView;

    public RootHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
