package v1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under its short name. The short methods are the adapter's own:
 * b() getItemCount, d(int) getItemViewType, j(holder, pos) onBindViewHolder,
 * l(parent, type) onCreateViewHolder; e() notifyDataSetChanged, f(pos) notifyItemChanged,
 * r(bool) setHasStableIds. Field a stands for the observer list (a.f(pos, n) = notifyItemRangeRemoved).
 */
public abstract class A_2 extends RecyclerView.Adapter<Z_2> {
    public final Observers a = new Observers();

    public abstract int b();

    public int d(int position) {
        return 0;
    }

    public abstract void j(Z_2 holder, int position);

    public abstract Z_2 l(ViewGroup parent, int viewType);

    public final void e() {
        notifyDataSetChanged();
    }

    public final void f(int position) {
        notifyItemChanged(position);
    }

    public final void r(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public void onBindViewHolder(Z_2 holder, int position) {
        j(holder, position);
    }

    @Override
    public Z_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return l(parent, viewType);
    }

    /** The adapter's change notifications as the short names call them. */
    public final class Observers {
        public final void f(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
