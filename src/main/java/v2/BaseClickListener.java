package v2;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under another name: subclasses implement doClick(View).
 */
public abstract class BaseClickListener extends DebouncingOnClickListener {
}
