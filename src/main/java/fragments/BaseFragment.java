/*
 * Seals the two framework view callbacks and forwards them to simpler hooks: onCreateView drops
 * savedInstanceState, and onViewCreated swaps the argument order. The default hook returns null,
 * which leaves the fragment with no view.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose screens build their view in onCreateView(inflater, container) and set it up in
 * onViewCreated(savedInstanceState, view).
 */
public class BaseFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(Bundle savedInstanceState, View view) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The framework's own step runs before the subclass hook sees the view.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState, view);
    }
}
