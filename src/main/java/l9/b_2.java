package l9;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/** The app's short name for two view helpers: n finds a child view by id, J unwraps an adapter position. */
public final class b_2 {
    private b_2() {
    }

    public static View n(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    /** The position in targetAdapter of position in the (possibly wrapping) originAdapter. */
    public static int J(int position, Object tag, RecyclerView.Adapter originAdapter, RecyclerView.Adapter targetAdapter) {
        return WrapperAdapterUtils.unwrapPosition(originAdapter, targetAdapter, tag, position);
    }
}
