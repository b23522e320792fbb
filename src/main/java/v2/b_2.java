package v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under its short name: a(View) is its doClick(View).
 */
public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void a(View view);

    @Override
    public final void doClick(View view) {
        a(view);
    }
}
