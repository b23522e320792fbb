/*
 * Shared base type that HomeAdapter casts both of its row kinds to.
 */
package app.ui.adapter;

import android.view.View;

import v1.Z_2;

public abstract class BaseAdHolder extends Z_2
{
    public BaseAdHolder(final View view) {
        super(view);
    }
}
