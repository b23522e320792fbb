package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the reschedule list extends; its rows are RecyclerHolders.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
}
