package v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under its short name: field a is itemView, b() is getAdapterPosition().
 */
public class Z_2 extends RecyclerView.ViewHolder {
    public final View a;

    public Z_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int b() {
        return getAdapterPosition();
    }
}
