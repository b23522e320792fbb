package Q7;

import android.view.View;

import v1.Z_2;

/**
 * One section of a sectioned list (history.HistoryAdapter shows the sections one after another):
 * an optional header row followed by a() item rows. c(View)/d(View) make the header/item holders,
 * g binds the header, h binds item i.
 */
public abstract class a_2 {
    public final int itemResourceId;
    public final int headerResourceId;

    public a_2(c_2 parameters) {
        this.itemResourceId = parameters.a;
        this.headerResourceId = parameters.b;
    }

    public final boolean hasHeader() {
        return headerResourceId != 0;
    }

    public abstract int a();

    public abstract Z_2 c(View view);

    public abstract Z_2 d(View view);

    public abstract void g(Z_2 holder);

    public abstract void h(Z_2 holder, int position);
}
