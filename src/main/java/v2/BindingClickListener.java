package v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under another name: onViewClicked(View) is its doClick(View).
 */
public abstract class BindingClickListener extends DebouncingOnClickListener {
    public abstract void onViewClicked(View view);

    @Override
    public final void doClick(View view) {
        onViewClicked(view);
    }
}
